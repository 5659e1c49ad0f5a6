/*
 * Serves as a Function1 error callback. The throwable is ignored, and invoke returns Unit right
 * after launching the send, without waiting for it.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 查询工时出错时向 workHourModel 发送 null
 */
class WorkingHoursErrorHandler internal constructor(private val viewModel: UserViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) = viewModel.viewModelScope.launch {
        viewModel.workHourModel.send(null)
    }.let { Unit }
}
