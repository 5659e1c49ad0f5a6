/*
 * Registers a vehicle through drivingApi on the IO dispatcher and returns the server's response,
 * showing its msg as a toast when the code is not 200 and the msg is non-empty. Any throwable is
 * logged and turned into a ZMResponse<Boolean> that carries a user-facing message and code 110, so
 * callers receive a response value for failures.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun requestDriverAuthBlock(
    model: CarRegViewModel,
    dto: CarRegDTO,
): ZMResponse<Boolean> =
    withContext(Dispatchers.IO) {
        try {
            val response = model.drivingApi.registerVehicle(dto)

            Log.d("zmResponse", "TypeToken = " + response.code)
            // Toast the server's error message unless it mentions "接口"
            if (response.code != 200 && !TextUtils.isEmpty(response.msg)) {
                if (!response.msg.orEmpty().contains("接口")) {
                    // The toast is posted through sHandler instead of being shown directly from
                    // the IO dispatcher thread.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, response.msg)
                    }
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = " + e.toString())
            var message: String =
                when (e) {
                    is HttpException -> {
                        "网络连接失败，请稍后尝试"
                    }
                    is ConnectException -> {
                        "网络连接失败，请稍后尝试"
                    }
                    is SocketTimeoutException -> {
                        "网络连接超时"
                    }
                    is JsonParseException -> {
                        "数据解析异常"
                    }
                    is CancellationException -> {
                        ""
                    }
                    else -> {
                        e.message ?: "No Message Error"
                    }
                }
            // The mapped message is the first constructor argument and the remaining fields are
            // null, e.g. a SocketTimeoutException yields the timeout text with code 110.
            ZMResponse<Boolean>(
                message,
                110,
                null,
                null,
                null,
            )
        }
    }
