/*
 * Loads the traffic sign index in the same steps as the by-type fetch. A non-200 reply whose
 * message is present and passes the word check is toasted through CoreApp's handler, and any
 * Throwable becomes a ZMResponse with a fixed message, code 110 and null for the rest. Because of
 * that catch, callers get a response even on failure and must read its success flag instead of
 * catching an exception.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.loveddt.com.bean.TrafficSignBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class TrafficSignsFetchBlock(
    private val viewModel: TrafficViewModel
) {
    suspend fun fetch(): ZMResponse<List<TrafficSignBean>> {
        return try {
            // Unlike the by-type call, getIndex takes no request body.
            val zmResponse = viewModel.trafficApi.getIndex()
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // Server messages are shown as a toast on the main thread, except those mentioning "接口"
            if (zmResponse.code != 200) {
                if (!TextUtils.isEmpty(zmResponse.msg)) {
                    if (!zmResponse.msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler
                            .post(TrafficSignsToastTask(zmResponse))
                    }
                }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            ZMResponse<List<TrafficSignBean>>(
                when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException            -> "网络连接超时"
                    is JsonParseException                -> "数据解析异常"
                    is CancellationException             -> ""
                    else                                 -> e.message ?: "No Message Error"
                },
                110, null, null, null
            )
        }
    }
}
