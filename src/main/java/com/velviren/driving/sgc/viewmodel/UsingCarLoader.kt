/*
 * Loads the vehicles currently in use on Dispatchers.IO and returns a ZMResponse. A server reply
 * is returned unchanged, after a toast if it reports a problem. A thrown error is caught, logged
 * and turned into a synthetic response that carries a short message.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 加载正在使用的车辆列表。
 */
internal suspend fun CarUseViewModel.loadUsingCar(): ZMResponse<List<CarUseDTO>> {
    return withContext(Dispatchers.IO) {
        try {
            val response = drivingApi.getVehiclesInUse()
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Shows a toast only for a non-200 code whose message is non-empty and lacks "接口". The
            // toast is posted to the app's main-thread handler because this code runs on an IO
            // thread.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        } catch (error: Throwable) {
            error.printStackTrace()
            Log.d("zmResponse", "error = $error")
            // Picks the failure text. HTTP and connection errors share one message, timeouts and
            // JSON parse errors each get their own, cancellation gets an empty message, and
            // anything else uses its own message or a fallback.
            val message = when (error) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> error.message ?: "No Message Error"
            }
            // For example, a SocketTimeoutException yields a response with the timeout text, code
            // 110 and null in every other field.
            ZMResponse(message, 110, null, null, null)
        }
    }
}
