/*
 * Runs userApi.queryPay on the IO dispatcher and returns a ZMResponse rather than throwing. A
 * server reply is returned as it is, with a toast for some error codes. A thrown error becomes a
 * built response with code 110 and a message chosen by the exception type.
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

internal suspend inline fun queryPayInIo(
    model: UserViewModel,
    orderNo: String
): ZMResponse<Boolean> =
    withContext(Dispatchers.IO) {
        try {
            return@withContext model.userApi.queryPay(orderNo).apply {
                Log.d("zmResponse", "TypeToken = $code")
                // No toast is shown when the code is 200, when msg is empty, or when msg contains
                // "接口". The toast is posted to sHandler instead of being shown directly from the
                // IO thread.
                if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, msg) }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Cancellation is caught here too, and it yields an empty msg.
            val msg = when (e) {
                is HttpException, is ConnectException -> //网络错误
                    "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> //连接超时
                    "网络连接超时"

                is JsonParseException -> //解析错误
                    "数据解析异常"

                is CancellationException -> //协程取消
                    ""

                else -> e.message ?: "No Message Error"
            }

            // Callers see a failure as code 110 with null data; for example, a ConnectException
            // gives "网络连接失败，请稍后尝试".
            return@withContext ZMResponse(msg, 110, null, null, null)
        }
    }
