/*
 * Callback for a fetched index response. invoke cannot suspend, so it launches
 * TrafficSignsSuccessLaunch in viewModelScope, and that work is cancelled together with the view
 * model.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.loveddt.com.bean.TrafficSignBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class TrafficSignsSuccessHandler(
    private val viewModel: TrafficViewModel
) : Function1<ZMResponse<List<TrafficSignBean>>, Unit> {
    override fun invoke(response: ZMResponse<List<TrafficSignBean>>) {
        viewModel.viewModelScope.launch {
            TrafficSignsSuccessLaunch(response, viewModel).run()
        }
    }
}
