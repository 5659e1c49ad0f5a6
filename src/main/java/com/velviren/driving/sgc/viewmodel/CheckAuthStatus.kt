/*
 * Checks the vehicle auth status through drivingApi and reports the outcome as a Boolean on
 * saveResultChannel. checkAuthStatusRequest makes the call, posts a toast for some failed
 * responses and turns anything thrown into a code 110 response, so it never throws.
 * checkAuthStatusInBackground runs that request on Dispatchers.IO. handleCheckAuthStatus or
 * handleCheckAuthStatusError then sends the result from viewModelScope.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import app.driving.prefs.DrivingPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend inline fun AuthViewModel.checkAuthStatusRequest(): ZMResponse<Boolean> {
    return try {
        val drivingApi = this.drivingApi
        val zmResponse = drivingApi.checkVehicleAuth()
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // A toast is posted only when all three hold: code is not 200, msg is non-empty, and msg
        // does not contain "接口". The response is returned either way, for example code 500 with an
        // empty msg comes back without a toast.
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(ToastMessageRunnable(zmResponse))
        }
        zmResponse
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Any failure is turned into a response with code 110 and a readable message
        val s = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Because Throwable is caught, coroutine cancellation is also caught here and comes back
        // as code 110 with an empty message.
        ZMResponse(s, 110, null, null, null)
    }
}

/**
 * Moves the request onto the IO dispatcher, and the caller resumes with the same
 * ZMResponse<Boolean> on its own dispatcher.
 */
suspend inline fun AuthViewModel.checkAuthStatusInBackground() =
    withContext(Dispatchers.IO) {
        checkAuthStatusRequest()
    }

fun AuthViewModel.handleCheckAuthStatus(zmResponse: ZMResponse<Boolean>) {
    viewModelScope.launch {
        // A failure always sends false. DrivingPreferences.isAuthStatus is saved only on success,
        // with null data counted as false.
        if (!zmResponse.success) {
            saveResultChannel.send(false)
        } else {
            val authStatus = zmResponse.data ?: false
            saveResultChannel.send(authStatus)
            DrivingPreferences.isAuthStatus = authStatus
        }
    }
}

/**
 * The throwable itself is not used. Any error routed here sends false, matching a failed response,
 * and leaves DrivingPreferences.isAuthStatus unchanged.
 */
fun AuthViewModel.handleCheckAuthStatusError(throwable: Throwable) {
    viewModelScope.launch { saveResultChannel.send(false) }
}
