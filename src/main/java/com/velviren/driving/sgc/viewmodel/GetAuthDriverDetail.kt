/*
 * Loads a driver's auth detail by id through drivingApi and delivers it on authDetailChannel.
 * getAuthDriverDetailRequest posts an AuthDriverDetailToast for some failed responses and converts
 * anything thrown into a code 110 response. getAuthDriverDetailInBackground runs that request on
 * Dispatchers.IO. handleAuthDriverDetail then sends the detail from viewModelScope.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend inline fun AuthViewModel.getAuthDriverDetailRequest(
    id: Int?
): ZMResponse<DriverAuthDetail> {
    return try {
        val queries = mutableMapOf<String, String>()
        val drivingApi = this.drivingApi
        // The id is passed through unchecked, so a null id goes to the API as is.
        val zmResponse = drivingApi.getAuthDriverDetail(id)
        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
        // Same toast rule as the status check: code is not 200, msg is non-empty, and msg does not
        // contain "接口".
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post(AuthDriverDetailToast(zmResponse))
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
        // Cancellation is caught here too and becomes code 110 with an empty message, so no toast
        // is posted for it.
        ZMResponse(s, 110, null, null, null)
    }
}

suspend inline fun AuthViewModel.getAuthDriverDetailInBackground(
    id: Int?
) =
    withContext(Dispatchers.IO) {
        getAuthDriverDetailRequest(id)
    }

/**
 * Receivers get null both on failure and on a successful response whose data is null, so they
 * cannot tell the two apart.
 */
fun AuthViewModel.handleAuthDriverDetail(zmResponse: ZMResponse<DriverAuthDetail>) {
    viewModelScope.launch {
        if (zmResponse.success) {
            authDetailChannel.send(zmResponse.data)
        } else {
            authDetailChannel.send(null)
        }
    }
}
