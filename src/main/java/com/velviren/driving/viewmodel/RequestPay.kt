/*
 * Sends a pay request for a member and payment type on the IO dispatcher and returns a ZMResponse
 * in every case. A server reply is returned unchanged, with a toast posted for some non-200 codes.
 * Any thrown error becomes a response with code 110, a type-based message and null remaining
 * fields.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.PayResponse
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun UserViewModel.requestPay(
    memberId: String,
    type: String
): ZMResponse<PayResponse> = withContext(Dispatchers.IO) {
    try {
        // Both values go into the request body unchecked, so empty strings are sent as they are.
        val param = mutableMapOf<String, Any>("memberId" to memberId, "type" to type)
        userApi.pay(param).apply {
            Log.d("zmResponse", "TypeToken = $code")
            if (code != 200) {
                //提示错误信息
                if (!TextUtils.isEmpty(msg) && msg?.contains("接口") == false)
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, msg) }
            }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // Code 110 lets callers tell a local failure from a server reply; success is then expected
        // to be false.
        ZMResponse(
            when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            },
            110,
            null,
            null,
            null
        )
    }
}
