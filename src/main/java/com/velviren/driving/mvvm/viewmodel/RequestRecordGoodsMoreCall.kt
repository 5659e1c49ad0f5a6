/*
 * Posts one page request to getOrderPage and returns the server's ZMResponse. If the call throws,
 * it returns a code-110 response whose message depends on the exception type.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun GoodsViewModel.requestRecordGoodsMoreCall(): ZMResponse<GoodsRecordBean> {
    // Both values are read from the view model at call time, so the page must be set before
    // calling; the request body is built from this map.
    val params = mapOf("page" to page, "pageSize" to pageSize)
    val body = requestBody(params)

    // runCatching is inline, so the return inside exits the whole function. onFailure and
    // getOrElse run only when getOrderPage, the logging or the toast posting throws.
    return runCatching {
        val response = drivingApi.getOrderPage(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // Toast server messages of failed calls, except those mentioning "接口"
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg!!.contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(ToastMessageRunnable(response))
        }
        return response
    }.onFailure {
        // Runs for every exception, cancellation included, before the exception is mapped or
        // rethrown.
        it.printStackTrace()
    }.getOrElse { e ->
        Log.d("zmResponse", "error = $e")
        // Exceptions become a response with code 110 and null fields instead of a throw.
        // Cancellation is rethrown to the caller.
        return ZMResponse(
            when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> throw e
                else -> e.message ?: "No Message Error"
            },
            110,
            null,
            null,
            null
        )
    }
}
