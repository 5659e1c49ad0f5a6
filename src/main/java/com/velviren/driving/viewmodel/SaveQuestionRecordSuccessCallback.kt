/*
 * After a save call returns, sends the response's success flag to errorStatus inside the view
 * model's scope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 保存答题记录成功
 */
internal class SaveQuestionRecordSuccessCallback(private val model: CourseCenterViewModel) :
    (ZMResponse<Any>) -> Unit {

    override fun invoke(response: ZMResponse<Any>) {
        model.viewModelScope.launch {
            model.errorStatus.send(response.success)
        }
    }
}
