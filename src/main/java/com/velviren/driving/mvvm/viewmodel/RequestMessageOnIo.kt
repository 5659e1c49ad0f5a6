/*
 * Fetches one page of notices on the IO dispatcher, using pageNum and pageSize. A reply with a
 * non-200 code and a message that lacks 接口 is toasted through a posted runnable and then returned
 * unchanged. Any throwable from the call is caught, logged and turned into a ZMResponse with fixed
 * text for network and parsing errors.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 在IO线程执行消息请求
 *
 * @return 消息请求结果
 */
internal suspend fun MessageDetailViewModel.requestMessageOnIo(): ZMResponse<MessageData> = withContext(Dispatchers.IO) {
    // The body is built outside the try, so a failure here reaches the caller instead of being
    // mapped.
    val body = requestBody(mapOf("page" to pageNum, "pageSize" to pageSize))
    try {
        val response = drivingApi.listNotices(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // 非200且提示中不含“接口”时弹出提示
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(ErrorToastRunnable(response))
        }
        return@withContext response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        return@withContext ZMResponse(
            when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            },
            110,
            null,
            null,
            null
        )
    }
}
