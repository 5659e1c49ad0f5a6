package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector<T>(
    private val fragment: MeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null emissions are skipped; a value that is not UserInfoData throws ClassCastException.
        val data = value as UserInfoData?
        if (data != null) {
            fragment.emitUserInfo(data)
        }
    }
}
