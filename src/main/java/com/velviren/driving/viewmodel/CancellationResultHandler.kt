/*
 * Publishes the cancellation outcome from the view model's scope. A successful response emits true
 * on cancellationModel; otherwise the response message is toasted and false is emitted.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.driving.App
import kotlinx.coroutines.launch

internal class CancellationResultHandler(private val viewModel: UserViewModel) : (ZMResponse<Any>) -> Unit {
    override fun invoke(it: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            if (it.success) {
                viewModel.cancellationModel.emit(true)
            } else {
                // A failed response that already triggered a toast shows its message a second time
                // here.
                ToastUtils.show(App.instance, it.msg)
                viewModel.cancellationModel.emit(false)
            }
        }
    }
}
