/*
 * Calls userApi.updateUserEmail on the IO dispatcher and hands back its ZMResponse, toasting the
 * server's message when the code is not 200. Thrown errors are logged and turned into a synthetic
 * response whose message depends on the exception type, so callers get a response value rather
 * than an exception.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

class UpdateUserEmailBlock(
    private val viewModel: UserViewModel,
    private val email: String
) : suspend () -> ZMResponse<Any> {
    override suspend operator fun invoke(): ZMResponse<Any> =
        withContext(Dispatchers.IO) {

            val body = viewModel.requestBody(
                mapOf(
                    "email" to email,
                )
            )
            // Any exception from updateUserEmail, including cancellation, becomes a code-110 response
            // instead of propagating.
            try {
                val response = viewModel.userApi.updateUserEmail(email)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // Messages mentioning "接口" are not shown to the user
                if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                    // The toast is posted to CoreApp's handler instead of being shown directly
                    // from the IO thread this block runs on.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, response.msg)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                var errMessage = "No Message Error"
                // Known network and parsing errors get fixed messages and cancellation gets an
                // empty one. Anything else uses e.message, keeping "No Message Error" when that is
                // null, so IllegalStateException("x") yields "x".
                when (e) {
                    is HttpException -> {
                        errMessage = "网络连接失败，请稍后尝试"
                    }
                    is ConnectException -> {
                        errMessage = "网络连接失败，请稍后尝试"
                    }
                    is SocketTimeoutException -> {
                        errMessage = "网络连接超时"
                    }
                    is JsonParseException -> errMessage = "数据解析异常"
                    is CancellationException -> errMessage = ""//取消协程异常
                    else -> e.message?.apply { errMessage = this }
                }
                // Only the message and code 110 are set; the remaining three fields are null.
                ZMResponse<Any>(errMessage, 110, null, null, null)
            }
        }

}
