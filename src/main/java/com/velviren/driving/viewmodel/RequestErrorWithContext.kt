/*
 * Runs RequestErrorBlock for this view model on Dispatchers.IO and suspends until it returns the
 * ZMResponse to the caller.
 */
package com.velviren.driving.viewmodel

import app.loveddt.com.bean.TrafficErrorsBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrafficViewModel.requestErrorWithContext(): ZMResponse<List<TrafficErrorsBean>> =
    withContext(Dispatchers.IO) {
        RequestErrorBlock(this@requestErrorWithContext)()
    }
