/*
 * Handles the group response. When success is set, its data, possibly null, is sent to
 * meItemInfoModel. Otherwise only the message is toasted and nothing is sent.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.driving.App

import kotlinx.coroutines.launch

internal class ByGroupNameSuccess(
    private val viewModel: UserViewModel
) : (ZMResponse<MeItemInfoModel>) -> Unit {
    override fun invoke(it: ZMResponse<MeItemInfoModel>) {
        viewModel.viewModelScope.launch {
            if (it.success) {
                viewModel.meItemInfoModel.send(it.data)
            } else {
                ToastUtils.showToast(App.instance,it.msg)
            }
        }
    }
}
