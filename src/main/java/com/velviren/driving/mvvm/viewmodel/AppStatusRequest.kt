/*
 * Uploads an app status type through drivingApi on Dispatchers.IO and reports failures as a
 * ZMResponse instead of throwing. Server replies with an error message are shown as a toast
 * through sHandler, and a thrown error becomes a code 110 response with a mapped message.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * 上传应用状态（在 IO 线程执行网络请求，异常统一捕获并返回错误响应）。
 */
internal suspend fun CenterViewModel.requestAppStatus(type: String): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        try {
            // A null reply becomes a default ZMResponse so the caller still gets a response
            // object.
            val response = drivingApi.uploadAppStatus(type) ?: ZMResponse()
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Toasts only when the code isn't 200 and msg is non-empty and lacks "接口"; for
            // example, code 500 with any other message is shown.
            if (response.code != 200 &&
                !TextUtils.isEmpty(response.msg) &&
                !response.msg.orEmpty().contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post(ToastMessageRunnable(response))
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Caught errors come back with code 110 and the mapped msg, and unlike server errors
            // they are not toasted here.
            ZMResponse<Any>(msg, 110, null, null, null)
        }
    }
}
