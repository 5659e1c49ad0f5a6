/*
 * Fetches the vehicle risk configuration and returns a ZMResponse, running on the caller's
 * dispatcher because no withContext is used. A reply whose code is not 200 comes back unchanged,
 * after a toast of its message may be queued on sHandler. Thrown errors other than cancellation
 * are logged and replaced by a new ZMResponse with a message chosen by error type.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class FetchUseRiskConfigRequest(private val model: CarUseViewModel) {

     suspend operator fun invoke(): ZMResponse<List<VehicleRiskConfig>> {
        return try {
            val list = model.drivingApi.getVehicleRiskConfig()
            Log.d("zmResponse", "TypeToken = ${list.code}")
            if (list.code != 200) {
                if (!TextUtils.isEmpty(list.msg)) {
                    // Toasted only for a non-empty msg that lacks the fixed substring; other
                    // non-200 replies stay silent.
                    if (list.msg?.contains("接口") == false) {
                        CoreApp.CONTEXT.sHandler.post(ShowRiskConfigMessageTask(list))
                    }
                }
            }
            list
        } catch (error: Throwable) {
            // Rethrowing lets coroutine cancellation propagate instead of becoming a failed
            // response.
            if (error is CancellationException) throw error
            error.printStackTrace()
            Log.d("zmResponse", "error = $error")
            // A cancellation is rethrown above; this mapping would give it an empty message.
            val errMsg = when (error) {
                is HttpException -> {
                    "网络连接失败，请稍后尝试"
                }
                is SocketTimeoutException -> {
                    "网络连接超时"
                }
                is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }
                is JsonParseException -> {
                    "数据解析异常"
                }

                is CancellationException -> {
                    ""
                }

                else -> {
                    error.message ?: "No Message Error"
                }
            }
            // Same shape as AssocListFetcher's failure result: the mapped message, 110 and three
            // nulls.
            return ZMResponse<List<VehicleRiskConfig>>(errMsg, 110, null, null, null)
        }
    }

}
