package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

class CompanyCenterFragmentSpecialInlinedViewModelsDefault6(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the fragment given at construction on every call.
        return fragment
    }
}
