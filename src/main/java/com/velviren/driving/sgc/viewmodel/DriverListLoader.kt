/*
 * Moves DriverListRequest onto Dispatchers.IO, so building the request body and making the network
 * call both happen off the caller's thread, and returns its response.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.DriverModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DriverListLoader(private val query: String?, private val viewModel: AuthViewModel) {
    suspend operator fun invoke(): ZMResponse<DriverModel> {
        //使用withContext进行线程调度，使用IO线程去执行请求网络的操作
        return withContext(Dispatchers.IO) {
            DriverListRequest(query, viewModel).invoke()
        }
    }
}
