/*
 * Performs the user-info collection call on the IO dispatcher and turns every outcome into a
 * ZMResponse the caller can inspect. A non-200 reply with a non-empty message is shown to the user
 * as a toast. A thrown error is logged and converted into a locally built failure response instead
 * of being rethrown.
 */
package com.velviren.driving.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun UserViewModel.collectionUserInfoRequest() = withContext(Dispatchers.IO) {
    val params = mapOf(
        Pair("appVersion", 1152),
        Pair("systemVersion", "${Build.BRAND}-${Build.MODEL}")
    )
    val requestBody = requestBody(params)
    try {
        val zmResponse = userApi.collectionUserInfo()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Server messages are shown as a toast, except those mentioning "接口"
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains(
                "接口"
            )
        ) {
            // The toast is posted to CoreApp.CONTEXT.sHandler instead of being shown from the IO
            // thread this block runs on.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Errors become code 110 with a message chosen by exception type; for example, a
        // SocketTimeoutException yields the timeout text.
        ZMResponse<Any>(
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
