/*
 * Whatever the throwable, sends the cached MainManager.userInfo to the view model's userInfo from
 * a viewModelScope coroutine, since send suspends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.manager.MainManager
import kotlinx.coroutines.launch

/**
 * 用户信息错误处理器，失败时发送本地缓存的用户信息
 */
internal class UserInfoErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.userInfo.send(MainManager.userInfo)
        }
    }
}
