/*
 * Two suspend extensions on RRAViewModel call drivingApi to save a custom category or a risk
 * source and catch every Throwable from the call, so a ZMResponse comes back in both outcomes. A
 * non-200 response with a non-empty msg that does not contain 接口 has that msg toasted by posting a
 * CategoryMessageToast to CoreApp.CONTEXT.sHandler. A thrown error is logged and turned into a
 * ZMResponse with code 110 and a message picked by exception type. The category variant moves the
 * call onto Dispatchers.IO, while the risk-source variant runs on the caller's context.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.RRACategoryBody
import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun RRAViewModel.saveCategoryOnIo(body: RRACategoryBody): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        try {
            val response = drivingApi.saveCustomCategory(body)
            Log.d("zmResponse", "TypeToken = " + response.code)
            /**如果返回不是200 就弹出提示*/
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(CategoryMessageToast(response))
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = " + e)
            // Code 110 marks a locally built failure. Cancellation gets an empty message, and any
            // other error falls back to its own message or "No Message Error".
            ZMResponse(when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }
                is SocketTimeoutException -> {
                    "网络连接超时"
                }
                is JsonParseException -> {
                    "数据解析异常"
                }
                is CancellationException -> {
                    ""
                }
                else -> e.message ?: "No Message Error"
            }, 110, null, null, null
            )
        }
    }
}

/**
 * Handles errors the same way as saveCategoryOnIo, but takes a risk-source body and calls
 * saveCustomRiskSource without switching dispatcher.
 */
internal suspend fun RRAViewModel.saveCategoryRequest(body: RRARiskSourceBody): ZMResponse<Any> {
    return try {
        drivingApi.run {
            saveCustomRiskSource(
                body
            )
        }.apply {
            Log.d("zmResponse", "TypeToken = ${this.code}")
            if (this.code != 200 && !TextUtils.isEmpty(this.msg) && !this.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(CategoryMessageToast(this))
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Turn the failure into a response carrying a user-facing message
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(message, 110, null, null, null)
    }
}
