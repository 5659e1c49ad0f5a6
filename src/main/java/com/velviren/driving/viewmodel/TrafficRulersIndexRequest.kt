/*
 * Loads the traffic rules index from courseApi on the IO dispatcher and returns a ZMResponse in
 * every case. A non-200 reply with a message is toasted by posting TrafficRulersIndexMessage. A
 * failure thrown by the call becomes a ZMResponse with code 110 and a readable message.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class TrafficRulersIndexRequest(
    private val model: CourseCenterViewModel
) {
    suspend operator fun invoke(): ZMResponse<List<TrafficRulersBean>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = model.courseApi.getTrafficIndex()
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // Toasts only when code isn't 200, msg is non-empty and msg lacks "接口". For
                // example, code 500 with msg "接口..." shows nothing.
                if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg
                        .orEmpty().contains("接口")
                ) {
                    // The toast goes through sHandler because this code runs on an IO thread.
                    CoreApp.CONTEXT.sHandler.post(
                        TrafficRulersIndexMessage(
                            response
                        )
                    )
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Maps exception types to user-facing text. Cancellation maps to an empty string,
                // and other exceptions fall back to their own message or "No Message Error".
                val error = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> if (e.message != null) {
                        e.message!!
                    } else {
                        "No Message Error"
                    }
                }
                ZMResponse(error, 110, null, null, null)
            }
        }
    }
}
