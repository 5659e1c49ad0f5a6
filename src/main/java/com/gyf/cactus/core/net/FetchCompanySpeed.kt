/*
 * Fetches company speed configs through drivingApi and always returns a ZMResponse: the server's
 * response as it came, or, for any thrown error, a built response whose message depends on the
 * error type. A non-200 response with a suitable message is also posted to
 * CoreApp.CONTEXT.sHandler for display.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.SpeedConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun CactusViewModel.fetchCompanySpeed(): ZMResponse<List<SpeedConfig>> =
    try {
        val response: ZMResponse<List<SpeedConfig>> = drivingApi.getCompanySpeedConfigs()
        Log.d("zmResponse", "TypeToken = " + response.code)
        if (response.code != 200) {
            // A message is shown only if non-empty and not containing 接口; e.g. code 500 with any
            // other text posts a ShowResponseMsgTask.
            if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(ShowResponseMsgTask(response))
            }
        }
        response
    } catch (error: Throwable) {
        error.printStackTrace()
        Log.d("zmResponse", "error = $error")
        // HttpException or ConnectException gives a connection-failure text,
        // SocketTimeoutException a timeout text, JsonParseException a parse text,
        // CancellationException an empty string, anything else its own message.
        val msg: String =
            if (error is HttpException || error is ConnectException) {
                "网络连接失败，请稍后尝试"
            } else if (error is SocketTimeoutException) {
                "网络连接超时"
            } else if (error is JsonParseException) {
                "数据解析异常"
            } else if (error is CancellationException) {
                ""
            } else {
                error.message ?: "No Message Error"
            }
        // Failures return code 110 with null in the remaining three fields.
        ZMResponse(msg, 110, null, null, null)
    }
