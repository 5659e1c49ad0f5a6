/*
 * Sends an order verification code for a phone number on the IO dispatcher and returns its
 * ZMResponse<Boolean>. Any exception thrown by the call becomes a response with code 110 and a
 * Chinese hint. A non-200 reply is toasted unless its message is empty or contains 接口.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class SendOrderCodeWithContext(
    private val viewModel: UserViewModel,
    private val phone: String
) {
    suspend operator fun invoke(): ZMResponse<Boolean> {
        // The API call and the error mapping both run on Dispatchers.IO, and the response is
        // returned to the caller's context.
        return withContext(Dispatchers.IO) {
            try {
                val orderCodeData = viewModel.userApi.sendOrderCode(phone)
                Log.d("zmResponse","TypeToken = " + orderCodeData.code)
                //显示非正常status的Toast
                if (orderCodeData.code != 200 && !TextUtils.isEmpty(orderCodeData.msg) && !orderCodeData.msg.orEmpty().contains("接口")) {
                    // The toast is posted to sHandler rather than shown from the IO worker. For
                    // example, code 500 with a message is shown, but a message containing 接口 is
                    // not.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, orderCodeData.msg)
                    }
                }
                orderCodeData
            } catch (t: Throwable) {
                t.printStackTrace()
                Log.d("zmResponse","error = " + t)
                // Connect and HTTP errors share one hint, cancellation gives an empty hint, and
                // unlisted errors fall back to their own message or "No Message Error".
                val hint = when (t) {
                    is ConnectException,
                    is HttpException -> "网络连接失败，请稍后尝试"

                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> "" //取消信息
                    else -> t.message ?: "No Message Error"
                }
                // Builds the failure response from the hint and code 110, with the remaining
                // fields left null.
                ZMResponse(hint,110,null,null,null)
            }
        }
    }

}
