package com.velviren.core.network

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Turns a failed request into a ZMResponse with code 110 and the message to show; override handle
 * to treat errors yourself.
 */
open class ZMErrorHandle<T> {
    open fun handle(e: Throwable): ZMResponse<T> {
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        return ZMResponse(message, 110, null, null, null)
    }
}
