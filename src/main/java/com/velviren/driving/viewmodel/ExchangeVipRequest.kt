/*
 * Redeems a VIP code through userApi.exchangeVip on the IO dispatcher. It toasts any non-200
 * server message that does not contain "接口". Thrown errors are logged and turned into a
 * ZMResponse<Boolean> failure rather than rethrown.
 */
package com.velviren.driving.viewmodel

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

/**
 * code goes to exchangeVip as given, with no local check for empty input.
 */
suspend fun UserViewModel.exchangeVipRequest(code: String) = withContext(Dispatchers.IO) {
    try {
        val zmResponse = userApi.exchangeVip(code)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Server messages are shown as a toast, except those mentioning "接口"
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains(
                "接口"
            )
        ) {
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Failures carry code 110 and null remaining fields. For example, a JsonParseException
        // yields the data-parsing message, and an unknown error without a message yields "No
        // Message Error".
        ZMResponse<Boolean>(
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
