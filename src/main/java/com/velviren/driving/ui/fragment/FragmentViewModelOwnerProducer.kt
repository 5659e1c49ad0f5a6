/*
 * Returns the fragment itself as the owner, giving fragment-scoped view models.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

class FragmentViewModelOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
