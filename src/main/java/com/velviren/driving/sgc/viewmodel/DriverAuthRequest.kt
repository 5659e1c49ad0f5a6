/*
 * Submits a DriverAuthDTO through viewModel.drivingApi.applyDriverAuth and returns a
 * ZMResponse<Boolean> either way: an exception thrown by the call is caught and turned into a
 * response with a message and code 110, and some non-200 replies also post a toast.
 */
package com.velviren.driving.sgc.viewmodel

import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class DriverAuthRequest(private val viewModel: AuthViewModel, private val dto: DriverAuthDTO) {
    suspend operator fun invoke(): ZMResponse<Boolean> {
        return kotlin.runCatching {
            val response = viewModel.drivingApi.applyDriverAuth(dto)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            response.apply {
                val responseMsg = response.msg
                // A toast is posted only if the code is not 200, the message is non-empty and the
                // message lacks 接口. For example, code 500 with "x" posts one, and code 200 never
                // does.
                if (response.code != 200 && !responseMsg.isNullOrEmpty() && !responseMsg.contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(ShowDriverAuthMessage(response))
                }
            }
        }.getOrElse {
            it.printStackTrace()
            Log.d("zmResponse", "error = $it")
            // Each listed exception type maps to a fixed message. Any other exception uses its own
            // message, or the fallback text if it has none.
            ZMResponse<Boolean>(when (it) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> {
                    it.message ?: "No Message Error"
                }
            }, 110, null, null, null)
        }
    }
}
