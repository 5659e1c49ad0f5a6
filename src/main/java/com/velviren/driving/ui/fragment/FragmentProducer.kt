/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment

}
