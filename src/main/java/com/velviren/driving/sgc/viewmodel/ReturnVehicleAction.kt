/*
 * Runs the vehicle-return call on the IO dispatcher and hands back a ZMResponse rather than
 * propagating exceptions from it: server replies pass through, sometimes after a toast, and a
 * thrown exception becomes a code-110 response carrying a readable message.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.VehicleReturnDTO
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
 * 归还车辆
 */
internal class ReturnVehicleAction(
    private val model: CarUseViewModel,
    private val dto: VehicleReturnDTO
) {
    /**
     * Must be called from a coroutine; switching to Dispatchers.IO keeps the network call off the
     * main thread.
     */
    suspend operator fun invoke(): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
        try {
            val response = model.drivingApi.returnVehicle(dto)
            Log.d("zmResponse", "TypeToken = " + response.code)
            // Toasts only non-200 replies whose message is non-empty and does not contain 接口.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty()
                    .contains("接口")
            ) {
                // Posted to the app's main-thread handler because this block runs on an IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Maps the exception type to a user-facing message; cancellation yields an empty
            // message.
            val errorMessage = when (e) {
                is HttpException,
                is ConnectException -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"

                is JsonParseException -> "数据解析异常"

                is CancellationException -> ""

                else -> e.message ?: "No Message Error"
            }
            // Builds the failure response from the mapped message and code 110, leaving the
            // remaining fields null.
            return@withContext ZMResponse(errorMessage, 110, null, null, null)
        }
    }
}
