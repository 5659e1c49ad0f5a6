/*
 * Calls the logout endpoint on the IO dispatcher and returns a ZMResponse in every case. A normal
 * reply is returned as-is, even with a non-200 code, after perhaps posting a toast. Any throwable
 * is caught and turned into a response with code 110 and a message picked by exception type.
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

internal suspend fun UserViewModel.requestLogout(): ZMResponse<Any> = withContext(Dispatchers.IO) {
    try {
        userApi.logout().apply {
            Log.d("zmResponse", "TypeToken = $code")
            if (code != 200) {
                //提示错误信息
                if (!TextUtils.isEmpty(msg) && msg?.contains("接口") == false)
                    // Posted through sHandler rather than shown directly, since this block runs on
                    // an IO thread.
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, msg) }
            }
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // CancellationException is the JVM type that coroutine cancellation also uses, so a
        // cancelled call yields an empty message.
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
