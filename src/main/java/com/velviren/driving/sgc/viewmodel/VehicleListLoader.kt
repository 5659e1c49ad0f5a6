/*
 * Builds a request body from an optional search text and a type, then pages vehicles through
 * drivingApi on the IO dispatcher and returns the ZMResponse. A failure reply that has a message
 * is toasted via ToastRunnable on the app handler. A thrown error is logged and converted into a
 * code 110 response whose message depends on the exception type. It mirrors VehicleDetailLoader
 * except for the request it sends.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class VehicleListLoader(
    private val model: CarRegViewModel,
    private val query: String?,
    private val type: Int?,
) {
    suspend fun load(): ZMResponse<List<CarRegDTO>> {
        return withContext(Dispatchers.IO) {
            try {
                // LinkedHashMap keeps query ahead of type in iteration order. For example, query
                // "abc" with type 1 gives {query=abc, type=1}, while a null or empty query with a
                // null type gives {type=null}.
                val maps = LinkedHashMap<String, Any?>()
                if (!TextUtils.isEmpty(query)) {
                    maps["query"] = query
                }
                // type is added unconditionally, so a null type still appears as a key.
                maps["type"] = type
                val body = model.requestBody(maps)
                val zmResponse = model.drivingApi.pageVehicles(body)
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                // Toast the server message on failure, unless it mentions "接口"
                if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    // The toast fires only when code isn't 200, msg is non-empty and msg lacks the
                    // excluded word; posting keeps ToastUtils off the IO thread.
                    CoreApp.CONTEXT.sHandler.post(ToastRunnable(zmResponse))
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // HttpException and ConnectException share one message, and cancellation yields an
                // empty one.
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Callers receive this response instead of the exception, with null in the
                // remaining three fields.
                ZMResponse(msg, 110, null, null, null)
            }
        }
    }

}
