package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户信息加载器，在 IO 线程中请求用户信息
 */
internal class UserInfoLoader(
    private val viewModel: UserViewModel
) : suspend () -> ZMResponse<UserInfoData> {
    /**
     * Runs requestUserInfo on the IO dispatcher so the network call never blocks the caller's
     * thread.
     */
    override suspend fun invoke(): ZMResponse<UserInfoData> = withContext(Dispatchers.IO) {
        requestUserInfo(viewModel)
    }
}
