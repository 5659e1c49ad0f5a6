/*
 * Requests the home route summary from model.drivingApi.queryHome on Dispatchers.IO with a JSON
 * body, and always returns a ZMResponse rather than throwing. A non-200 response is returned
 * unchanged after an optional toast of its msg. A thrown network, timeout or parse error becomes a
 * code-110 response whose message depends on the exception type. The result is meant to be handed
 * on to QueryHomeSuccess, or QueryHomeError for failures outside this call.
 */
package com.velviren.driving.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class QueryHomeFetch(private val model: UserViewModel) {

    suspend operator fun invoke(): ZMResponse<RouteTopNumber> {
        return withContext(Dispatchers.IO) {
            // Gson serialises this map to {"beginDate":"","endDate":""}.
            val map = mapOf("beginDate" to "", "endDate" to "")
            val jsonString = Gson().toJson(map)
            // The body is built before the try block, so a failure while building it is not mapped
            // to a code-110 response and propagates to the caller.
            val body = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            try {
                val response = model.drivingApi.queryHome(body)
                Log.d("zmResponse", "TypeToken = " + response.code)
                if (response.code != 200) {
                    // No toast is shown for a null or empty msg, or for one containing "接口".
                    if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // The toast is posted via sHandler so it is not shown from the IO thread.
                        CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, response.msg) }
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // HttpException and ConnectException share one message. Cancellation yields an
                // empty message, and anything else keeps its own message or "No Message Error".
                when (e) {
                    is HttpException, is ConnectException -> ZMResponse(
                        "网络连接失败，请稍后尝试",
                        110, null, null, null
                    )

                    is SocketTimeoutException -> ZMResponse(
                        "网络连接超时",
                        110, null, null, null
                    )

                    is JsonParseException -> ZMResponse(
                        "数据解析异常",
                        110, null, null, null
                    )

                    is CancellationException -> ZMResponse(
                        "",
                        110, null, null, null
                    )

                    else -> ZMResponse(
                        e.message ?: "No Message Error",
                        110, null, null, null
                    )
                }
            }
        }
    }
}
