/*
 * Sends the invite code to the bind-company endpoint on the IO dispatcher and hands back a
 * ZMResponse<Boolean> rather than letting the call's exception escape. A non-200 reply may show
 * its server message as a toast. A thrown error is logged and turned into a built response with
 * code 110 and a message picked by exception type.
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

internal suspend fun bindCompanyRequest(viewModel: UserViewModel, invitecode: String) = withContext(Dispatchers.IO) {
    try {
        with(viewModel.userApi) {
            val result = bindCompany(invitecode)
            Log.d("zmResponse", "TypeToken = ${result.code}")
            if (result.code != 200) {
                // Only a non-empty message that lacks this substring is toasted; empty or matching
                // messages are dropped silently.
                if (!TextUtils.isEmpty(result.msg) && !result.msg.orEmpty().contains("接口")) {
                    // Posted to the app handler so the toast is not shown from the IO thread this
                    // block runs on.
                    CoreApp.CONTEXT.sHandler.post(object : Runnable {
                        override fun run() {
                            ToastUtils.show(CoreApp.CONTEXT, result.msg)
                        }
                    })
                }
            }
            result
        }
    } catch (th: Throwable) {
        th.printStackTrace()
        Log.d("zmResponse", "error = $th")
        var msg = th.message
        when (th) {
            is HttpException, is ConnectException -> msg = "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> msg = "网络连接超时"
            is JsonParseException -> msg = "数据解析异常"
            is CancellationException -> msg = ""
        }
        // A throwable with a null message that matches no branch above ends up with "No Message
        // Error".
        ZMResponse<Boolean>(msg ?: "No Message Error", 110, null, null, null)
    }
}
