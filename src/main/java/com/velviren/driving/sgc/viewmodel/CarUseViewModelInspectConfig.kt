/*
 * Fetches the vehicle inspection config on the IO dispatcher and forwards the outcome to the view
 * model's inspectConfig channel. loadVehicleInspectConfig turns request failures into a response
 * instead of throwing. Non-200 replies that carry a message are toasted on the main thread, and
 * thrown errors become a response with code 110. onInspectConfigLoaded then sends the data on
 * success and null otherwise, and onInspectConfigError also sends null, so a receiver sees null on
 * every failure.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun CarUseViewModel.loadVehicleInspectConfig(): ZMResponse<List<VehicleInspectConfig>> {
    return withContext(Dispatchers.IO) {
        try {
            val zmResponse = drivingApi.getVehicleUsageConfig() as ZMResponse<List<VehicleInspectConfig>>
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // Messages mentioning "接口" are not shown to the user
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                && !zmResponse.msg.orEmpty().contains("接口")
            ) {
                // This runs on the IO dispatcher, so the toast is posted to the app's main-thread
                // handler.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.showToast(CoreApp.CONTEXT, zmResponse.msg)
                }
            }
            zmResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // Cancellation maps to an empty message, and any other unlisted error keeps its own
            // message, with a fixed fallback when that is null.
            val msg = when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            // A SocketTimeoutException, for example, returns code 110 with the timeout text, so
            // callers checking code against 200 treat it like a failed reply.
            return@withContext ZMResponse(msg, 110, null, null, null)
        }
    }
}

internal fun CarUseViewModel.onInspectConfigLoaded(zmResponse: ZMResponse<List<VehicleInspectConfig>>) {
    // The send is launched in viewModelScope, so these non-suspending callbacks can hand off to
    // the channel, and the send is cancelled along with the view model.
    viewModelScope.launch {
        val channel = inspectConfig
        if (zmResponse.success) {
            // Even on success the sent value may be null if the response carries no data.
            channel.send(zmResponse.data)
        } else {
            channel.send(null)
        }
    }
}

internal fun CarUseViewModel.onInspectConfigError(throwable: Throwable) {
    viewModelScope.launch {
        inspectConfig.send(null)
    }
}
