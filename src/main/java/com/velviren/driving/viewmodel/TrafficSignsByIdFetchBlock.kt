/*
 * Calls the traffic API for the signs of one type and always hands back a ZMResponse, because any
 * failed call or parse is caught and turned into a response with a fixed message and code 110. A
 * non-200 reply that carries a message is posted to CoreApp's handler as a
 * TrafficSignsByIdToastTask, and the response is then returned unchanged.
 * TrafficSignsByIdFetchWrapper runs fetch on the IO dispatcher.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.loveddt.com.bean.TrafficSignDetailBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class TrafficSignsByIdFetchBlock(
    private val viewModel: TrafficViewModel,
    private val typeId: String,
    private val isLearning: Int?
) {
    suspend fun fetch(): ZMResponse<List<TrafficSignDetailBean>> {
        return try {
            // isLearning goes into the map as it is, null included, and the view model turns the
            // map into the request body.
            val body = viewModel.requestBody(
                mapOf("typeId" to typeId, "isLearning" to isLearning)
            )
            val zmResponse = viewModel.trafficApi.getSignByType(body)
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // Server messages are shown as a toast on the main thread, except those mentioning "接口"
            if (zmResponse.code != 200) {
                if (!TextUtils.isEmpty(zmResponse.msg)) {
                    if (!zmResponse.msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler
                            .post(TrafficSignsByIdToastTask(zmResponse))
                    }
                }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            ZMResponse<List<TrafficSignDetailBean>>(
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
