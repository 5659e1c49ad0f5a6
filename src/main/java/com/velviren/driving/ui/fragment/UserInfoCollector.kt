package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(private val fragment: CompanyMeFragment) :
    FlowCollector<UserInfoData?> {

    override suspend fun emit(value: UserInfoData?) {
        handleUserInfo(value)
    }

    private fun handleUserInfo(data: UserInfoData?) {
        data?.let {
            fragment.onUserInfoChanged(data)
        }
    }
}
