/*
 * Requests a certificate for the current user on Dispatchers.IO and always returns a ZMResponse:
 * the server's own reply, or one built locally when the call throws. Server replies with a non-200
 * code and a message are toasted, while thrown errors are turned into a message instead.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.createCertificateRequest() = withContext(
    Dispatchers.IO
) {
    try {
        val userInfo = MainManager.userInfo
        // If userInfo is null, the nickname passed is null.
        val response = courseApi.createCertificate(
           userInfo?.nickName
        )
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // The toast needs a code other than 200, a non-empty message and a message without 接口; it
        // goes through sHandler because this block runs on an IO thread.
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
            }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = ${e}")
        // Network, timeout and parse errors get fixed messages, cancellation gets an empty one,
        // and anything else uses the exception's message or a fallback.
        val msg = when (e) {
            is HttpException, is ConnectException -> {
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
        // No toast is shown on this path; the caller gets msg with code 110 and null for the other
        // fields.
        ZMResponse(msg,110,null, null,null)
    }
}
