/*
 * Pushes a learning-start response into accidentStartModel inside viewModelScope, passing data
 * when success is true and null otherwise.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun CourseCenterViewModel.publishLearningStart(response: ZMResponse<String>) {
    viewModelScope.launch {
      if (response.success) {
        accidentStartModel.send(response.data)
      } else {
        accidentStartModel.send(null)
      }
    }
}
