/*
 * Posts an UploadBean to the driving API on the IO dispatcher. The bean becomes a map through a
 * Gson round trip, StepRequest.buildRequestBody wraps that map, and drivingApi.postJourney sends
 * it. A reply with a code other than 200 may show its message as a toast. Any Throwable thrown by
 * the network call is returned as a ZMResponse with code 110 instead of being thrown.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UploadBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.Logger
import util.JsonHelper
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadJourneyToServerRequest(private val mapData: UploadBean, private val context: StepRequest) : suspend () -> ZMResponse<Any> {
    override suspend fun invoke(): ZMResponse<Any> {
        Logger.info("did_driving", "Sending request to server...")
        return withContext(Dispatchers.IO) {
            // Serializing and parsing back gives a generic map keyed by the bean's JSON field
            // names.
            val map = JsonHelper.fromJson(Gson().toJson(mapData), Map::class.java) as Map<Any, Any>
            val body = context.buildRequestBody(map)
            try {
                val zmResponse = context.drivingApi.postJourney(body)
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                if (zmResponse.code != 200) {
                    // The toast is posted through CoreApp's handler instead of being shown from
                    // the IO coroutine. Empty messages and messages containing the marker text are
                    // skipped.
                    if (!TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg?.contains("接口")?.not() == true) {
                        CoreApp.instance.sHandler.post { CoreApp.instance.showToast(zmResponse.msg) }
                    }
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // The error message is chosen by exception type; a cancellation gets an empty
                // message. Code 110 marks these local failures, with the remaining fields null.
                ZMResponse<Any>(
                    when (e) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    },
                    110, null, null, null
                )
            }
        }

    }
}
