package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * Never throws: any failure comes back as a code 110 response, so callers only need to check the
 * result.
 */
internal suspend fun RRAViewModel.saveCategoryRequest(body: RRARiskSourceBody): ZMResponse<Any> {
    return try {
        drivingApi.run {
            saveCustomRiskSource(
                body
            )
        }.apply {
            Log.d("zmResponse", "TypeToken = ${this.code}")
            // Only non-200 responses with a message that does not contain "接口" are shown, posted
            // to the main-thread handler.
            if (this.code != 200 && !TextUtils.isEmpty(this.msg) && !this.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(ZmResponseRunnable(this))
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
        // Cancellation maps to an empty message.
        ZMResponse(message, 110, null, null, null)
    }
}
