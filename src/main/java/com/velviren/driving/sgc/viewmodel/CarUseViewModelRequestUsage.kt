/*
 * Sends a vehicle-usage request on the IO dispatcher and returns the API response unchanged when
 * the call succeeds. Non-200 replies that carry a message are toasted on the main thread. Any
 * thrown error is logged and mapped by type to a localized message, then returned as a response
 * with code 110 instead of propagating.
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

suspend fun CarUseViewModel.requestUsageVehicleOnIo(useDTO: CarUseDTO): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        try {
            val zmResponse = drivingApi.useVehicle(useDTO)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // Messages mentioning "接口" are not shown to the user
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                && !zmResponse.msg.orEmpty().contains("接口")
            ) {
                // Runs on the IO dispatcher, so the toast is posted to the app's main-thread
                // handler.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.showToast(CoreApp.CONTEXT, zmResponse.msg)
                }
            }
            zmResponse
        } catch (throwable: Throwable) {
            // Logging runs before the message mapping, so a cancellation is also logged even
            // though it ends with an empty message.
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            val msg = when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            // A ConnectException, for example, yields code 110 with the connection-failure text,
            // so a caller checking code against 200 handles it like any failed reply.
            return@withContext ZMResponse(msg, 110, null, null, null)
        }
    }
}
