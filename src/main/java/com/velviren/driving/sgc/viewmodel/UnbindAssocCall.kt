/*
 * Calls the unbind endpoint through the view model's driving API and returns the server response.
 * If the call throws, it instead returns a locally built response whose message depends on the
 * exception type. When the server reports a failure, a runnable carrying the response is posted to
 * the app handler.
 */
package com.velviren.driving.sgc.viewmodel

import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun unbindAssocCall(viewModel: CarUseViewModel, id: Int?): ZMResponse<Boolean> {
    return try {
        val response = viewModel.drivingApi.unbindVehicleAssoc(id)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        val msg = response.msg
        // The post happens only for a non-200 code with a non-empty message lacking the "接口"
        // substring. For example, code 500 with such a message posts; code 200 never does.
        if (response.code != 200 && !msg.isNullOrEmpty() && !msg.contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(UnbindAssocMessageRunnable(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Failures are turned into a local error response with code 110
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse<Boolean>(message, 110, null, null, null)
    }

}
