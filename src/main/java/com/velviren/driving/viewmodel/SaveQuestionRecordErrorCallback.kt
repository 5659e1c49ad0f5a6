/*
 * When saving an answer record throws, sends false to errorStatus in the view model's scope and
 * ignores the throwable.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 保存答题记录失败
 */
internal class SaveQuestionRecordErrorCallback(private val model: CourseCenterViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.errorStatus.send(false)
        }
    }
}
