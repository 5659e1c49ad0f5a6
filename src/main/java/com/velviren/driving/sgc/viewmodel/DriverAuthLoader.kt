/*
 * Runs the driver authorization request on the IO dispatcher and hands its ZMResponse back to the
 * suspended caller, which resumes on its own dispatcher.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DriverAuthLoader(private val viewModel: AuthViewModel, private val dto: DriverAuthDTO) {
    suspend operator fun invoke(): ZMResponse<Boolean> {
        //使用withContext进行线程调度，使用IO线程去执行请求网络的操作
        return withContext(Dispatchers.IO) {
            DriverAuthRequest(viewModel, dto).invoke()
        }
    }
}
