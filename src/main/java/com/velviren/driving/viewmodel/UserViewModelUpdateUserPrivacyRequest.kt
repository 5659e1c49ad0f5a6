/*
 * Builds a privacy update body and posts it through drivingApi. It returns either the server
 * response or a failure response built locally, so callers never see an exception.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import app.driving.prefs.DrivingPreferences
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun UserViewModel.requestUpdateUserPrivacy(type: String, value: String): ZMResponse<Boolean> {
    // The caller's type becomes the key for value, and the stored privacyVersion and a fixed
    // appVersion are always sent with it.
    val body = requestBody(
        mapOf(
            type to value,
            "privacyVersion" to DrivingPreferences.privacyVersion,
            "appVersion" to 1152
        )
    )
    return try {
        val response = drivingApi.updateUserPrivacy(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A non-200 response with a non-empty msg is shown as a toast, unless msg contains the
        // substring checked here.
        if (response.code != 200 &&
            !TextUtils.isEmpty(response.msg) &&
            !response.msg.orEmpty().contains("接口")
        ) {
            // The toast goes through sHandler rather than being shown directly from this
            // coroutine's thread.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Map the failure to a user-facing message; code 110 marks a local error
        val msg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Every throwable, cancellation included, is caught here, so callers get this response
        // with null data instead of a throw; cancellation leaves msg empty.
        ZMResponse<Boolean>(msg, 110, null, null, null)
    }
}
