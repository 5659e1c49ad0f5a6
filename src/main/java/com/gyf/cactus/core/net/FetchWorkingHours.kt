/*
 * Fetches the working hours from the driving API and never throws. A non-200 reply that has a
 * message is shown as a toast, posted through the app's handler. Any thrown error is turned into a
 * ZMResponse with code 110.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun StepRequest.fetchWorkingHours(): ZMResponse<List<WorkHour>> {
    return try {
        val response = getDrivingApi().getWorkingHours()
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast is shown only when the code isn't 200, the message is non-empty and the message
        // doesn't contain "接口". For example, code 500 with a plain failure message is shown.
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            CoreApp.getInstance().sHandler.post(ShowMessageRunnable(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Maps the error type to a user-facing message. A CancellationException produces an empty
        // message, and data and the other fields stay null.
        ZMResponse(
            when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }, 110, null, null, null
        )
    }
}
