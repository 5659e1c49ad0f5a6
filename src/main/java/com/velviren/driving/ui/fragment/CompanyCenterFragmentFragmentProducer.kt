/*
 * Returns the same wrapped fragment instance on every call, as a function.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

class CompanyCenterFragmentFragmentProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
