package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Default owner producer of a `by viewModels()` in CenterFragment: the fragment itself.
 */
class CenterFragmentFragmentProducer(
    val thisViewModels: Fragment,
) : () -> Fragment {
    /**
     * Returning the fragment itself scopes the view models to this fragment.
     */
    override fun invoke(): Fragment = thisViewModels
}
