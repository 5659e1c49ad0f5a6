/*
 * Writes the driver mode name from each emission into the company me fragment's car-mode label.
 */
package com.velviren.driving.ui.fragment

import android.text.TextUtils
import com.gyf.cactus.core.bean.UserDriverMode
import kotlinx.coroutines.flow.FlowCollector

internal class DriverModeCollector(private val fragment: CompanyMeFragment) :
    FlowCollector<UserDriverMode?> {

    override suspend fun emit(value: UserDriverMode?) {
        showModeName(value)
    }

    private fun showModeName(mode: UserDriverMode?) {
        val modeName = mode?.modeName
        // A null mode or an empty name leaves the label's earlier text in place instead of
        // clearing it.
        if (!TextUtils.isEmpty(modeName)) {
            fragment.binding.tvCarMode.text = modeName
        }
    }
}
