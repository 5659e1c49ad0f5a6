/*
 * Fetches the weather push for weatherId on the IO dispatcher. A reply with a non-200 code and a
 * message that lacks 接口 is toasted through a posted WeatherErrorToastRunnable and still returned.
 * Any throwable from the call is caught, logged and replaced by a ZMResponse built from fixed
 * text.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 在IO线程执行天气请求
 * @param weatherId 天气请求ID
 * @return 天气推送
 */
internal suspend fun MessageDetailViewModel.requestWeatherDetailOnIo(weatherId: String): ZMResponse<MessageBean> = withContext(Dispatchers.IO) {
    try {
        val response = drivingApi.getWeatherPushInfo(weatherId)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // 非200且提示中不含“接口”时弹出提示
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            // The toast is posted to sHandler rather than shown from this IO block, and the
            // runnable keeps the response until it runs.
            CoreApp.CONTEXT.sHandler.post(WeatherErrorToastRunnable(response))
        }
        return@withContext response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Cancellation maps to empty text. A SocketTimeoutException, for example, yields "网络连接超时"
        // together with 110 and three nulls.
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
