/*
 * Sends the vehicle update through the model's driving API and always returns a ZMResponse: either
 * the server's reply or a failure response built from a caught error.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class UpdateVehicleCall(private val model: CarRegViewModel, private val dto: CarRegDTO) {
    suspend operator fun invoke(): ZMResponse<Boolean> = try {
        val response = model.drivingApi.updateVehicle(dto)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // Show the server's message unless it mentions the interface
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !(response.msg
                ?: "").contains("接口")
        ) {
            // Posting to the app handler shows the message outside this coroutine. Only non-200
            // replies with a non-empty message get this far.
            CoreApp.CONTEXT.sHandler.post(UpdateVehicleRunnable(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Known exception types map to fixed user messages. A cancellation gives an empty message,
        // and any other error uses its own message text.
        val error = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""

            else -> e.message ?: "No Message Error"
        }
        // Code 110 with a null payload marks a failure raised before any usable server reply.
        ZMResponse<Boolean>(error, 110, null, null, null)
    }
}
