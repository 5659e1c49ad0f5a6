/*
 * Fetches the vehicle assoc list on Dispatchers.IO and returns a ZMResponse instead of throwing. A
 * reply whose code is not 200 is still returned as is, after a toast of its message may be queued
 * on sHandler. Any thrown error, cancellation included, is caught, logged and replaced by a new
 * ZMResponse whose message depends on the error type.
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

internal class AssocListFetcher(private val model: CarUseViewModel) {

    suspend operator fun invoke(): ZMResponse<List<CarRegDTO>> {
        return withContext(Dispatchers.IO) {
            try {
                val list = model.drivingApi.listVehicleAssocs(null)
                Log.d("zmResponse", "TypeToken = ${list.code}")
                if (list.code != 200) {
                    if (!TextUtils.isEmpty(list.msg)) {
                        // The toast is queued only when code is not 200, msg is non-empty and msg
                        // lacks the fixed substring; a null msg already fails the isEmpty check.
                        if (list.msg?.contains("接口") == false) {
                            // Posted to sHandler rather than shown here, because this block runs
                            // on an IO thread.
                            CoreApp.CONTEXT.sHandler.post(ShowAssocMessageTask(list))
                        }
                    }
                }
                // Returned unchanged even for a non-200 code, so callers must check code or
                // success themselves.
                list
            } catch (error: Throwable) {
                error.printStackTrace()
                Log.d("zmResponse", "error = $error")
                // Http and connection failures share one message; a CancellationException, which
                // on the JVM also covers coroutine cancellation, maps to an empty string.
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
                // The failure result carries the mapped message, 110 and null for the other three
                // arguments.
                return@withContext ZMResponse<List<CarRegDTO>>(errMsg, 110, null, null, null)
            }
        }
    }

}
