/*
 * Requests one page of messages from drivingApi.getMessageList, sending the view model's page and
 * pageSize, and returns the server's ZMResponse as is. A 508 code calls
 * CoreApp.instance.onTokenExpired, and any other non-200 code with a non-empty message is toasted.
 * Any throwable instead yields a ZMResponse with code 110, a message picked by exception type and
 * null for the rest, so callers get a response rather than an exception.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

internal suspend fun MessageDetailViewModel.requestMessageByTypeCall(): ZMResponse<MessageData> {
    var body = requestBody(mapOf(
            "page" to page,
            "pageSize" to pageSize
    ))
    return try {
        // also runs the code checks as side effects and hands the same response back as the value
        // of the try.
        drivingApi.getMessageList(body).also {
            Log.d("zmResponse", "TypeToken = ${it.code}")
            // 508 means the token has expired
            if (it.code == 508) {
                CoreApp.instance.onTokenExpired()
            } else if (it.code != 200 && !TextUtils.isEmpty(it.msg) && !it.msg?.contains("接口")!!) {
                // messages mentioning "接口" are not shown to the user
                CoreApp.instance.sHandler.post {
                    ToastUtils.showToast(CoreApp.instance, it.msg)
                }
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // A SocketTimeoutException, say, gives the timeout text; an unlisted type with a null
        // message gives "No Message Error".
        val errMsg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Every caught throwable but cancellation is recorded before the code-110 response
        // is returned.
        if (e !is CancellationException) {
            AGConnectCrash.getInstance().recordFatalException(e)
        }
        return ZMResponse(errMsg, 110, null, null, null)
    }
}
