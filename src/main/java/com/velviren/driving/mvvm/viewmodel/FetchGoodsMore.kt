/*
 * Fetches one page of goods for the view model's current page and pageSize, running the request on
 * the IO dispatcher, and returns a ZMResponse. It does not throw for the exceptions handled below;
 * each is turned into a response with code 110 and a readable message instead. A non-200 reply
 * with a non-empty message is toasted unless the message contains "接口".
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.GoodsBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun GoodsViewModel.fetchGoodsMore(): ZMResponse<GoodsBean> {
    // The request is built and sent inside withContext, so the caller's dispatcher is never
    // blocked by the network call.
    return withContext(Dispatchers.IO) {
        val goodsMoreParams = mapOf(
                "page" to page,
                "pageSize" to pageSize
        )
        val requestBodyJson = requestBody(goodsMoreParams)
        try {
            val commodityPageResponse: ZMResponse<GoodsBean> = drivingApi.getCommodityPage(
                    requestBodyJson)
            Log.d("zmResponse", "TypeToken = ${commodityPageResponse.code}")
            // Error messages mentioning "接口" are not shown to the user
            if (commodityPageResponse.code != 200 && !TextUtils.isEmpty(
                            commodityPageResponse.msg) && !commodityPageResponse.msg!!.contains(
                            "接口")) {
                // The toast is posted through sHandler rather than shown directly, because this
                // code is still running on an IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.showToast(CoreApp.CONTEXT, commodityPageResponse.msg)
                }
            }
            commodityPageResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // The kotlinx coroutine CancellationException is an alias of this java.util.concurrent
            // class, so cancellation is caught here too. Unlike fetchGoodsRecord, it becomes an
            // empty message rather than being rethrown.
            val message = when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }
                is SocketTimeoutException -> {
                    "网络连接超时"
                }
                is JsonParseException -> {
                    "数据解析异常"
                }
                is CancellationException -> {
                    ""
                }
                else -> {
                    e.message ?: "No Message Error"
                }
            }
            // Code 110 is the local failure code, the same one fetchGoodsRecord uses; the last
            // three arguments are left null.
            ZMResponse<GoodsBean>(
                    message,
                    110,
                    null,
                    null,
                    null
            )
        }
    }
}
