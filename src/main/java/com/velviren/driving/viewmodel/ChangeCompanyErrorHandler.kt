/*
 * Turns any error from the change-company request into a false result on the view model's
 * changeCompanyModel, inside viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 更换公司请求结果错误处理回调
 */
internal class ChangeCompanyErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.changeCompanyModel.send(false)
        }
    }
}
