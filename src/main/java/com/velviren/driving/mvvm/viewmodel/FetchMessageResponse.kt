/*
 * Fetches one page of weather notices on the IO dispatcher and hands back a ZMResponse instead of
 * letting errors escape. A reply from the server is returned unchanged. A toast is posted for
 * non-200 codes that carry a message. Any exception thrown by the call is caught and turned into a
 * locally built response with a readable message.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private suspend fun MessageDetailViewModel.fetchMessageResponse(): ZMResponse<MessageData> = withContext(Dispatchers.IO) {
    // Page number and page size are read from the view model when the request starts.
    val body = requestBody(
        mapOf(
            "page" to pageNum,
            "pageSize" to pageSize
        )
    )
    try {
        drivingApi.listWeatherNotices(body).also { zmResponse ->
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // Toast server errors, except those whose message mentions the interface
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg!!.contains("接口")) {
                // Posted through the app handler because this block runs on the IO dispatcher.
                CoreApp.CONTEXT.sHandler.post(ErrorToastRunnable(zmResponse))
            }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()

        Log.d("zmResponse", "error = $throwable")
        // Network and parse failures get fixed texts, and cancellation gets an empty message.
        // Anything else uses its own message, or a fallback when that message is null.
        val message = when (throwable) {
            is HttpException -> "网络连接失败，请稍后尝试"
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }

        // Locally built response carrying the mapped message and code 110.
        ZMResponse<MessageData>(message, 110, null, null, null)
    }
}
