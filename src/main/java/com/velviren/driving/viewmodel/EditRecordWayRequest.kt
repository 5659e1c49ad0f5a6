/*
 * Sends the record-way setting to drivingApi.editRecordWay on the IO dispatcher and returns its
 * ZMResponse. A non-200 reply with a message raises a toast unless the message contains "接口". Any
 * thrown error is caught, logged and replaced by a failure response instead of being rethrown.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun UserViewModel.editRecordWayRequest(type: Int) = withContext(Dispatchers.IO) {
    // type is sent unchanged as isAutomatic, with no range check made here.
    val params = mapOf(Pair("isAutomatic", type))
    val requestBody = requestBody(params)

    try {
        val zmResponse = drivingApi.editRecordWay(requestBody)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Server messages are shown as a toast, except those mentioning "接口"
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains(
                "接口"
            )
        ) {
            // Shown through sHandler.post rather than from the IO thread.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
            }
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Code 110 marks a locally built failure, and HttpException and ConnectException share one
        // connection-failure message.
        ZMResponse<Any>(
            when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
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
