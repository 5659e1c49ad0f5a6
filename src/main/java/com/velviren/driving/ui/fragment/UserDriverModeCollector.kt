/*
 * Shows each emitted driver mode's name as the description of the fragment's detection item.
 */
package com.velviren.driving.ui.fragment

import android.text.TextUtils
import com.gyf.cactus.core.bean.UserDriverMode
import kotlinx.coroutines.flow.FlowCollector

internal class UserDriverModeCollector<T>(
    private val fragment: MeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val modeName = (value as UserDriverMode?)?.modeName
        // Null modes and empty names leave the current description unchanged.
        if (!TextUtils.isEmpty(modeName)) {
            fragment.binding.meDetection.setDesc(modeName.orEmpty())
        }
    }
}
