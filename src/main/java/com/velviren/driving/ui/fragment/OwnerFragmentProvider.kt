package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment on every call, like FragmentProvider.
 */
class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
