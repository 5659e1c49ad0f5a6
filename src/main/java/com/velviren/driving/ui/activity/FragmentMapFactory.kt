/*
 * Each call builds a fresh, empty Int-keyed fragment map with initial capacity two.
 */
package com.velviren.driving.ui.activity

import com.velviren.core.base.BaseFragment

internal object FragmentMapFactory : () -> HashMap<Int, BaseFragment<*>> {
    override fun invoke(): HashMap<Int, BaseFragment<*>> {
        return HashMap(2)
    }
}
