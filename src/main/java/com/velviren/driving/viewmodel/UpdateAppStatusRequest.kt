/*
 * Uploads an app-status type through drivingApi.uploadAppStatus and returns its ZMResponse<Any>,
 * turning thrown exceptions into a code-110 response with a hint. It does not switch dispatcher,
 * so it runs in the caller's coroutine context. Non-200 replies with a usable message are toasted
 * through sHandler.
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

internal class UpdateAppStatusRequest(
    private val viewModel: UserViewModel,
    private val type: String
) {
    suspend operator fun invoke(): ZMResponse<Any> {
        return try {
            // A null result is replaced by a default ZMResponse, so the code check below never
            // works on null.
            val result = viewModel.drivingApi.uploadAppStatus(type) ?: ZMResponse()
            Log.d("zmResponse","TypeToken = " + result.code)
            //显示非正常status的Toast
            if (result.code != 200 && !TextUtils.isEmpty(result.msg) && !result.msg.orEmpty().contains("接口")) {
                // A 200 reply, an empty message or a message containing 接口 shows no toast.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, result.msg)
                }
            }
            result
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.d("zmResponse","error = " + t)
            // Uses the same exception-to-hint mapping as the order-code request, and cancellation
            // yields an empty hint.
            val hint = when (t) {
                is ConnectException,
                is HttpException -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> "" //取消信息
                else -> t.message ?: "No Message Error"
            }
            // The hint and code 110 are the only values set in this locally built failure.
            ZMResponse(hint,110,null,null,null)
        }
    }
}
