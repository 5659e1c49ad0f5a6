/*
 * Fetches one page of score notices on the IO dispatcher, using the view model's pageNum and
 * pageSize, and returns the response without throwing. It shares its error handling with
 * confirmMessageSafe: a non-200 reply may show a toast, and a caught Throwable becomes code 110.
 * The result is meant for sendRequestResult, which forwards it to the channel.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun MessageDetailViewModel.requestMessageByTypeSafe(): ZMResponse<MessageData> {
    return withContext(Dispatchers.IO) {
        // The page number is read when the call runs, so pageNum must be set before calling.
        val params = mapOf("page" to pageNum, "pageSize" to pageSize)
        // requestBody is built outside the try, so an exception here reaches the caller instead of
        // becoming a code-110 response.
        val requestBody = requestBody(params)
        try {
            val zmResponse = drivingApi.listScoreNotices(requestBody)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // Toast the server's message on the main thread unless it mentions "接口"
            if (zmResponse.code != 200
                && !TextUtils.isEmpty(zmResponse.msg)
                && !zmResponse.msg.orEmpty().contains("接口")
            ) {
                // Example: code 401 with msg "expired" shows "expired", but any msg containing 接口
                // is only logged.
                CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg) }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Network and timeout failures map to fixed texts, and cancellation maps to an empty
            // string.
            val errorMsg: String = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: ("No Message Error")
            }
            // Data is null, so sendRequestResult passes null to the channel when success is false.
            ZMResponse(errorMsg, 110, null, null, null)
        }
    }
}
