/*
 * Sends the given avatar URL through the driving API's user update and returns the server's
 * ZMResponse. Any thrown error is turned into a failed ZMResponse rather than propagated. Unlike
 * the config update, it switches to no dispatcher of its own, so it runs wherever the caller runs
 * it.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class AvatarUpdate(
    private val viewModel: UserViewModel,
    private val headUrl: String
) {
    suspend operator fun invoke(): ZMResponse<Any> {
        val params = mapOf("avatar" to headUrl)
        val body = viewModel.requestBody(params)
        return try {
            val resp = viewModel.drivingApi.updateUser(body)
            Log.d("zmResponse", "TypeToken = ${resp.code}")
            // A non-200 reply with a non-empty message is toasted through the app-wide handler
            // unless the message contains the filtered substring; the response is returned either
            // way.
            if (resp.code != 200 && !TextUtils.isEmpty(resp.msg) && !resp.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(Runnable {
                    ToastUtils.show(CoreApp.CONTEXT, resp.msg)
                })
            }
            resp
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
            // Failures come back as code 110 with the mapped message; cancellation maps to an
            // empty message.
            ZMResponse<Any>(msg, 110, null, null, null)
        }
    }
}
