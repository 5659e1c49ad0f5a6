/*
 * Sends one config key and its integer value to the user API on the IO dispatcher and returns the
 * resulting ZMResponse<Boolean>. Server rejections that carry a message are toasted, and any
 * thrown error is caught and turned into a failed response, so the caller always gets a result
 * instead of an exception.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.driving.prefs.DrivingPreferences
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

internal class ConfigUpdate(
    private val viewModel: UserViewModel,
    private val type: String,
    private val value: Int
) {
    suspend operator fun invoke(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
        val params = mapOf(type to value, "userId" to DrivingPreferences.userId)
        val body = viewModel.requestBody(params)
        try {
            val resp = viewModel.userApi.updateConfig(type, value)
            Log.d("zmResponse", "TypeToken = ${resp.code}")
            // Only non-200 replies with a message are toasted, and messages containing the
            // filtered substring are skipped; the response itself is returned unchanged.
            if (resp.code != 200 && !TextUtils.isEmpty(resp.msg) && !resp.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(Runnable {
                    ToastUtils.show(CoreApp.CONTEXT, resp.msg)
                })
            }
            resp
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // For example, a SocketTimeoutException yields code 110 with the timeout message,
            // while an unmatched error falls back to its own message or "No Message Error".
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<Boolean>(msg, 110, null, null, null)
        }
    }
}
