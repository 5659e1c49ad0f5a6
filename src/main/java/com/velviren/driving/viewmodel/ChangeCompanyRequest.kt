/*
 * Calls the change-company API for an invite code on the IO dispatcher and returns the server's
 * ZMResponse. A non-200 response with a message to show is toasted by posting a runnable to
 * sHandler. If the call throws, the error is mapped to a readable message and returned in a
 * response with code 110 instead of being rethrown.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 更换公司请求
 */
internal suspend fun UserViewModel.changeCompanyRequest(inviteCode: String): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        val params = mapOf(
            "userId" to DrivingPreferences.userId,
            "inviteCode" to inviteCode
        )
        val requestBody = requestBody(params)
        try {
            userApi.changeOrder(inviteCode).also {
                Log.d("zmResponse", "TypeToken = ${it.code}")
                // A toast is posted only when the code is not 200, msg is non-empty and msg does
                // not contain 接口; a null msg fails the isEmpty check, so nothing is posted.
                if (it.code != 200 && !TextUtils.isEmpty(it.msg) && it.msg?.contains("接口") == false) {
                    CoreApp.CONTEXT.sHandler.post(ChangeCompanyMessageRunnable(it))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Network and parsing failures get fixed texts, cancellation gets an empty message,
            // and other errors use their own message or a fallback.
            val errorMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The error response has code 110 and null in its other fields, and no toast is posted
            // for it.
            ZMResponse(errorMsg, 110, null, null, null)
        }
    }
}
