/*
 * Fetches one commodity page using the view model's page and pageSize and returns the ZMResponse
 * without throwing. A non-200 reply with a showable message is toasted. Any exception becomes a
 * ZMResponse carrying 110 and a message picked by exception type.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.GoodsBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Request goods
 */
internal suspend fun GoodsViewModel.requestGoodsRequest(): ZMResponse<GoodsBean> {
    // page and pageSize are read when the call runs, so they must be set before requesting.
    val map = mapOf(
        "page" to page,
        "pageSize" to pageSize
    )
    val reqBody = requestBody(map)
    return try {
        val zmResponse = drivingApi.getCommodityPage(reqBody)

        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // The non-200 response is still returned, and only the toast is added.
        if (zmResponse.code != 200) {
            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg!!.contains("接口")) {
                // The toast goes through sHandler instead of being shown on the calling thread,
                // which is IO when reached through requestGoodsOnIo.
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
