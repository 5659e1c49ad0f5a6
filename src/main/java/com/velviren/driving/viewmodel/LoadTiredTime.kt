/*
 * Fetches the tired-time configuration from drivingApi on the IO dispatcher and hands back a
 * ZMResponse either way. Any thrown error is caught and turned into a response with code 110, so
 * callers check the response instead of catching exceptions.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun loadTiredTime(model: UserViewModel): ZMResponse<TiredConfig> = withContext(Dispatchers.IO) {
    try {
        val response = model.drivingApi.getTiredTime()
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast shows only when code is not 200, msg is non-empty and msg lacks "接口"; a null msg
        // makes contains yield null, which fails the == false test.
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") == false) {
            // Posted through sHandler because this block runs on the IO dispatcher.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // The message depends on the exception type; for example, a CancellationException yields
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
            null,
        )
    }
}
