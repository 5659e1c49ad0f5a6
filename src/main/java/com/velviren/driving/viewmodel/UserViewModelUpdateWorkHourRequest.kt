/*
 * Saves working hours by sending value under the search key to drivingApi. It returns either the
 * server response or a failure response built locally.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun UserViewModel.requestWorkHour(value: String): ZMResponse<Any> {
    val body = requestBody(mapOf("search" to value))
    return try {
        val response = drivingApi.saveWorkingHours(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // This follows the same toast rule as the privacy request: a non-empty msg on a non-200
        // code is shown unless it contains the checked substring.
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Map the failure to a user-facing message; code 110 marks a local error
        val msg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Any throwable, cancellation included, ends here, so callers always receive a response
        // object; for cancellation the message is empty.
        ZMResponse<Any>(msg, 110, null, null, null)
    }
}
