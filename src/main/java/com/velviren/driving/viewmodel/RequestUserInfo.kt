/*
 * Fetches user info from userApi with the same handling as loadTiredTime: a non-200 response with
 * a message not containing "接口" is toasted via sHandler, and any thrown error becomes a ZMResponse
 * with code 110 and a message chosen by exception type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Unlike loadTiredTime, this does not switch dispatchers, so the request runs in the caller's
 * coroutine context.
 */
suspend fun requestUserInfo(model: UserViewModel): ZMResponse<UserInfoData> {
    return try {
        val response: ZMResponse<UserInfoData> = model.userApi.getUserInfo()
        Log.d("zmResponse", "TypeToken = ${response.code}")
        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") == false) {
            CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, response.msg) }
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // A null e.message falls back to "No Message Error", and a CancellationException gives an
        // empty message.
        ZMResponse(
            when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            },
            110,
            null,
            null,
            null,
        )
    }
}
