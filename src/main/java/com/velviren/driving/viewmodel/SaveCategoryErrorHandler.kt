package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Error callback for saving a category: any throwable becomes false on rraAddCategorytModel, sent
 * from viewModelScope.
 */
internal class SaveCategoryErrorHandler(private val viewModel: RRAViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.rraAddCategorytModel.send(false)
        }
    }
}
