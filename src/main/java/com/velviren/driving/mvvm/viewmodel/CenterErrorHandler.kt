/*
 * Ignores the throwable and sends null to centerEvents, the same value CenterBeanHandler sends for
 * a null bean.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CenterErrorHandler(private val viewModel: CenterViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.centerEvents.send(null)
        }
    }
}
