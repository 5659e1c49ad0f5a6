/*
 * Sends an exchange order for a phone, code and commodity, and returns a ZMResponse instead of
 * throwing. A non-200 reply with a showable message is toasted. Any exception becomes a ZMResponse
 * carrying 110 and a message picked by exception type.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Exchange goods
 */
internal suspend fun GoodsViewModel.exchangeRequest(phone: String, code: String, commodityId: Int): ZMResponse<Boolean> {
    val map = mapOf(
        "phone" to phone,
        "code" to code,
        "commodityId" to commodityId
    )
    val reqBody = requestBody(map)
    return try {
        val zmResponse = drivingApi.exchangeOrder(reqBody)

        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Non-200 responses are still returned unchanged, and the toast is the only extra effect.
        if (zmResponse.code != 200) {
            // Messages that are empty or contain 接口 are not shown to the user.
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg!!.contains("接口")) {
                // The toast is posted to sHandler rather than shown on the calling thread, which
                // is IO when reached through exchangeOnIo.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(
                        CoreApp.CONTEXT,
                        zmResponse.msg
                    )
                }
            }
        }

        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // For example, a SocketTimeoutException yields 网络连接超时 with 110, and a cancellation yields
        // an empty message.
        ZMResponse(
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
