/*
 * Posts a type and its content to the driving API's collection endpoint and returns the reply.
 * Non-200 replies that have a message are toasted through the app's handler. Thrown errors become
 * a ZMResponse with code 110 instead of propagating.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun StepRequest.requestCollectionData(
        type: String,
    content: String
): ZMResponse<Any> {
    // The content is sent under the key "context". The body is built before the try, so a failure
    // in buildRequestBody escapes this function.
    var body = mapOf("type" to type,"context" to content)
    val bodyWrapData = buildRequestBody(body)
    return try {
        val response = getDrivingApi().collectionData(bodyWrapData)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            CoreApp.getInstance().sHandler.post(ShowMessageRunnable(response))
        }
        response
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
            }, 110, null, null, null
        )
    }
}
