/*
 * Tells the server, on the IO dispatcher, to start recording coordinates for the stored user, and
 * returns its response. A reply whose code is not 200 and whose message is non-empty and lacks 接口
 * is passed to StartRecordCoordinateToast, which is posted to the app handler. Every other reply
 * is returned unchanged. Any throwable is caught and turned into a ZMResponse with code 110 and a
 * message chosen by exception type.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.driving.prefs.DrivingPreferences
import retrofit2.HttpException

internal suspend fun CactusViewModel.requestStartRecordCoordinate(): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        val json: Map<String, Any> = mapOf("userId" to DrivingPreferences.userId)
        val body = buildRequestBody(json)
        try {
            val result = drivingApi.startRecordCoordinate(body)
            Log.d("zmResponse", "TypeToken = ${result.code}")
            // A 200 reply never reaches the toast, and neither does a failure with an empty
            // message.
            if (result.code != 200 && !TextUtils.isEmpty(result.msg)) {
                if (!result.msg.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(StartRecordCoordinateToast(result))
                }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The message is empty when the throwable is a CancellationException, so callers
            // cannot rely on a non-empty message for code 110.
            ZMResponse<Any>(message, 110, null, null, null)
        }
    }
}
