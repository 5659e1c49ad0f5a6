/*
 * Runs the save-learning-record request on the IO dispatcher and always returns a ZMResponse. That
 * is either the server response unchanged or, when anything is thrown, a built failure response
 * with code 110. Failed server replies that carry a message are toasted first, and exceptions are
 * turned into a short user-facing text.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 执行保存学习记录请求并返回响应，异常时构造 code=110 的失败响应。
 * @param typeId 类型 id
 * @return 响应对象
 */
internal suspend fun TrafficViewModel.saveLearningRecordIo(typeId: String?): ZMResponse<Any> = withContext(Dispatchers.IO) {
    try {
        // A null typeId is sent as an empty string rather than skipping the request.
        val response = trafficApi.saveLearningRecord(typeId ?: "")
        Log.d("zmResponse", "TypeToken = "+response.code)
        // A toast appears only for a non-200 code with a non-empty msg, and msgs containing "接口"
        // are never shown; the toast is posted through sHandler instead of being shown from the IO
        // thread.
        if (response.code != 200 && !TextUtils.isEmpty(response.msg)) {
            if (!response.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.showToast(response.msg)
                }
            }
        }
        // Non-200 responses are still returned as-is, so the caller decides by success.
        return@withContext response
    } catch (e: Throwable){
        e.printStackTrace()
        Log.d("zmResponse", "error = "+e)
        // For example, a SocketTimeoutException gives "网络连接超时", and an unlisted exception with a
        // null message gives "No Message Error".
        val error = when (e) {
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
            else -> {
                e.message ?: "No Message Error"
            }
        }
        return@withContext ZMResponse(error, 110, null, null, null)
    }
}
