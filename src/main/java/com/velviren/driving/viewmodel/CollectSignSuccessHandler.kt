/*
 * Routes a response to collectionSignModel in a viewModelScope coroutine: its data when success is
 * true, otherwise null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.loveddt.com.bean.TrafficSignBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CollectSignSuccessHandler(private val viewModel: TrafficViewModel): ((ZMResponse<MutableList<TrafficSignBean>>) -> Unit) {
    override fun invoke(it: ZMResponse<MutableList<TrafficSignBean>>) {
        viewModel.viewModelScope.launch {
            // A false flag sends the same null as CollectSignErrorHandler, so observers cannot
            // tell the two apart.
            if (it.success) {
                viewModel.collectionSignModel.send(it.data)
            } else {
                viewModel.collectionSignModel.send(null)
            }
        }
    }
}
