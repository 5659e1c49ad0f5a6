/*
 * Fetches traffic questions on Dispatchers.IO and returns a ZMResponse instead of throwing. A
 * reply whose code is not 200 and whose message is nonempty and lacks a fixed substring is shown
 * as a toast. Any thrown error is logged and turned into a response with code 110 and a message
 * chosen by exception type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.loveddt.com.bean.TrafficQuestionBean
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

suspend fun TrafficViewModel.requestQuestionWithContext(): ZMResponse<List<TrafficQuestionBean>> =
    withContext(Dispatchers.IO) {
        try {
            val zmResponse = trafficApi.getTrafficQuestions()
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            val msg = zmResponse.msg
            if (zmResponse.code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty()
                    .contains("接口")
            ) {
                // The toast is posted through CoreApp's handler rather than shown directly from
                // the IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // For example, a SocketTimeoutException yields the timeout message and a cancellation
            // yields an empty message. Any other error uses its own message, or a fixed fallback
            // when that is null.
            ZMResponse(
                when (e) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                },
                110,
                null,
                null,
                null
            )
        }
    }
