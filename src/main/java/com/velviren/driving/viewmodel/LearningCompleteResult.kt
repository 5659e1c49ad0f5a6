/*
 * Forwards a learning-complete result to accidentCompleteModel from a viewModelScope coroutine,
 * sending data on success and null on a failed response or an exception.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun CourseCenterViewModel.publishLearningComplete(response: ZMResponse<String>) {
    viewModelScope.launch {
      if (response.success) {
        accidentCompleteModel.send(response.data)
      } else {
        accidentCompleteModel.send(null)
      }
    }
}

internal fun CourseCenterViewModel.publishLearningCompleteFailure(error: Throwable) {
  viewModelScope.launch {
      accidentCompleteModel.send(null)
  }
}
