/*
 * Fetches one page of order records with the same page and pageSize parameters as fetchGoodsMore,
 * but it runs on the caller's dispatcher and never switches to IO. Error replies are toasted under
 * the same "接口" rule. Any thrown error, except cancellation, becomes a code 110 response.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun GoodsViewModel.fetchGoodsRecord(): ZMResponse<GoodsRecordBean> {
    val goodsRecordParams = mapOf(
            "page" to page,
            "pageSize" to pageSize
    )
    val requestBodyJson = requestBody(goodsRecordParams)
    // The value of the try or catch block is the function's result, so both paths return a
    // ZMResponse.
    return try {
        val getOrderRecordResponse: ZMResponse<GoodsRecordBean> = drivingApi.getOrderPage(
                requestBodyJson)
        Log.d("zmResponse", "TypeToken = ${getOrderRecordResponse.code}")
        // Error messages mentioning "接口" are not shown to the user
        if (getOrderRecordResponse.code != 200 && !TextUtils.isEmpty(
                        getOrderRecordResponse.msg) && !getOrderRecordResponse.msg!!.contains("接口")) {
            // Posting through sHandler moves the toast off the coroutine's thread, which may not
            // be the handler's.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.showToast(CoreApp.CONTEXT, getOrderRecordResponse.msg)
            }
        }
        getOrderRecordResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Every Throwable except cancellation is returned as a response with 110 and null
        // remaining arguments. Cancellation is rethrown to the caller.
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
                throw e
            }
            else -> {
                e.message ?: "No Message Error"
            }
        }
        ZMResponse<GoodsRecordBean>(
                message,
                110,
                null,
                null,
                null
        )
    }
}
