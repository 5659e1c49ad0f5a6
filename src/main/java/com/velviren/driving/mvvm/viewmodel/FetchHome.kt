/*
 * Queries the home route totals from drivingApi with the given body and returns the server
 * response itself on success. Each response code is logged. A non-200 code whose message is free
 * of 接口 also triggers a toast through the app handler. Thrown errors are printed and logged, then
 * mapped to a message chosen by exception type.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Coroutine cancellation is rethrown; every other Throwable is turned into the fallback
 * response built below.
 */
internal suspend fun CenterViewModel.fetchHome(requestBody: RequestBody): ZMResponse<RouteTopNumber> = kotlin.runCatching {
    drivingApi.queryHome(requestBody).also {
        Log.d(
            "zmResponse",
            "TypeToken = ${it.code}"
        )
        // TextUtils.isEmpty treats null as empty, so a null msg never reaches the toast; for
        // example, code 403 with a message lacking 接口 posts one toast.
        if (it.code != 200 && !TextUtils.isEmpty(it.msg) && !it.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(Runnable {
                ToastUtils.show(CoreApp.CONTEXT, it.msg)
            })
        }
    }
}.onFailure { e ->
    e.printStackTrace()
    // Logging runs before the mapping below, so even a cancellation that escapes is printed first.
    Log.d(
        "zmResponse",
        "error = $e"
    )
}.getOrElse {
    // Fallback responses carry 110 and null data; cancellation is rethrown.
    ZMResponse(
        when (it) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> {
                "网络连接超时"
            }
            is JsonParseException -> {
                "数据解析异常"
            }
            is CancellationException -> {
                throw it
            }
            else -> it.message ?: "No Message Error"
        }, 110, null, null, null
    )
}
