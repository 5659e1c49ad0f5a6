/*
 * Fetches one vehicle's detail by id on the IO dispatcher and returns it as a ZMResponse. A
 * non-200 reply that has a message is toasted through the app's handler and then returned
 * unchanged. A thrown error is logged and turned into a response with code 110, with a message
 * chosen by the exception type. Callers therefore get a response value rather than the exception.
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

class VehicleDetailLoader(
    private val model: CarRegViewModel,
    private val id: Int?,
) {
    suspend fun load(): ZMResponse<CarRegDTO> {
        return withContext(Dispatchers.IO) {
            try {
                // id may be null and is passed to getVehicleDetail as it is.
                val zmResponse = model.drivingApi.getVehicleDetail(id)
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                // Toast the server message on failure, unless it mentions "接口"
                if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    // Posting to sHandler keeps the toast off the IO dispatcher thread. For
                    // example, code 500 with msg "busy" is toasted, while code 200 or an empty msg
                    // is not.
                    CoreApp.CONTEXT.sHandler.post(VehicleDetailToastRunnable(zmResponse))
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Cancellation maps to an empty message. Unlisted errors use their own message, or
                // the fixed fallback if they have none.
                val msg = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // The synthesized reply carries code 110 and null in the other three fields.
                ZMResponse(msg, 110, null, null, null)
            }
        }
    }

}
