/*
 * Success callback for the save request: it sends true to rraAddCategorytModel when the response
 * reports success and false otherwise, the same false that SaveCategoryErrorHandler sends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SaveCategoryResponseHandler(private val viewModel: RRAViewModel) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            if(response.success){
                viewModel.rraAddCategorytModel.send(response.success)
            } else {
                viewModel.rraAddCategorytModel.send(false)
            }
        }
    }
}
