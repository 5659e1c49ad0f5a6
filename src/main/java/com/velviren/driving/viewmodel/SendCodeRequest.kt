/*
 * Asks userApi to send a code for the given loginType and username, running on the IO dispatcher.
 * The server's ZMResponse is returned as is, after any message toast. Any thrown error is
 * converted into a synthetic response instead.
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

internal suspend fun UserViewModel.sendCodeRequest(loginType: Int, username: String): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        val params = mapOf(
            "client" to "APP",
            "loginType" to loginType,
            "username" to username
        )
        val requestBody = requestBody(params)
        try {
            // The loginType and username go to sendCode as direct arguments.
            val response = userApi.sendCode(loginType, username)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Same toast rule as the privacy request: a non-200 code, a non-empty message, and no
            // 接口 in the text.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                && !response.msg.orEmpty().contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.d("zmResponse", "error = $t")

            // Network, timeout and parse errors get fixed messages, and cancellation gets an empty
            // one.
            val msg = when (t) {
                is HttpException,
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> t.message ?: "No Message Error"
            }
            // Code 110 with null remaining fields marks a local failure to the caller.
            ZMResponse(msg, 110, null, null, null)
        }
    }
}
