package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

/** Owner producer used by RouteFragment's viewModels delegate. */
class ViewModelOwnerFragmentSecond(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment, so the ViewModel is scoped to its store.
     */
    override fun invoke(): Fragment = fragment
}
