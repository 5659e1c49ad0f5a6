/*
 * Suspending helpers that call the driving API and hand back a ZMResponse. logoutRequest parses
 * HttpService's raw body directly. requestSwitch and requestUpdateInfo build a body with
 * viewModel.requestBody and react to the server code: 508 triggers token expiry, and other non-200
 * codes toast msg. They turn a failed API call into a code 110 response instead of throwing. The
 * InBackground variants only run them on Dispatchers.IO.
 */
package com.velviren.driving.viewmodel

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.network.to
import com.velviren.core.ext.ToastUtils
import shared.modules.driving.net.ApiUrls
import shared.modules.driving.net.HttpService
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求退出登录，并将响应体解析为 ZMResponse
 */
suspend fun logoutRequest(): ZMResponse<Any> {
    // The request runs on the caller's dispatcher, and errors from request or parsing are not
    // caught here, unlike in the helpers below.
    val body = HttpService.request(ApiUrls.logoutUrl())
    return body.to<ZMResponse<Any>>()
}

/**
 * 发送信息到后台  切换当前模式
 * @param type 当前模式
 * @param value 模式入参
 */
suspend fun requestSwitchInBackground(viewModel: AppViewModel, type: String, value: Int): ZMResponse<String> {
    // Body building, the API call and the error mapping all run on an IO thread, and the result
    // comes back to the caller's context.
    return withContext(Dispatchers.IO) {
        requestSwitch(viewModel, type, value)
    }
}

/**
 * 发送信息到后台  切换当前模式
 * @param type 当前模式
 * @param value 模式入参
 */
suspend fun requestSwitch(
    viewModel: AppViewModel,
    type: String,
    value: Int
): ZMResponse<String> {
    // The body holds a single entry keyed by type, e.g. requestSwitch(vm, "mode", 2) sends
    // {mode=2}.
    val body = viewModel.requestBody(mapOf(type to value))
    // This default is what gets returned when the API call throws before the assignment; the catch
    // block then overwrites its fields.
    var zmResponse = ZMResponse<String>("", "", "0")
    try {
        zmResponse = viewModel.drivingApi.switchMode(body).apply{
            Log.d("zmResponse", "TypeToken = $code")
            // 508 is treated as an expired token: a custom crash log is recorded and
            // onTokenExpired is called, with no toast.
            if (code == 508){
                UMCrash.generateCustomLog("508", "UmengException")
                CoreApp.CONTEXT.onTokenExpired()
            }else if (code != 200 && !TextUtils.isEmpty(msg) && !msg.contains("接口")){
                // A non-200 msg is shown only when it is non-empty and does not contain "接口". It
                // is posted via sHandler because, through the background wrapper, this code runs
                // on an IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, msg)
                }
            }
        }
    } catch (error: Throwable) {
        Log.d("zmResponse", "error = $error")
        // The exception type picks the text put in data. HTTP, connection, timeout and JSON errors
        // get fixed messages, cancellation gets an empty string, and anything else gets its own
        // message or "No Message Error".
        val errorMessage = when (error) {
            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> error.message ?: "No Message Error"
        }
        // Failures are reported in-band: callers get code 110, success false, msg "UmengException"
        // and the mapped text in data.
        zmResponse.apply {
            msg = "UmengException"
            code = 110
            success = false
            data = errorMessage
        }
    }
    return zmResponse
}


/**
 * 发送信息到后台  修改用户昵称
 */
suspend fun requestUpdateInfoInBackground(viewModel: AppViewModel, input: String): ZMResponse<Any>{
    return withContext(Dispatchers.IO) {
        requestUpdateInfo(viewModel,input)
    }

}

/**
 * 发送信息到后台  修改用户昵称
 */
suspend fun requestUpdateInfo(
    viewModel: AppViewModel,
    input: String
): ZMResponse<Any> {
    // The new nickname is sent with the fixed appVersion and a BRAND-MODEL string, e.g.
    // "google-Pixel 7".
    val body = viewModel.requestBody(
        mapOf(
        "nickName" to input,
        "appVersion" to 1039,
        "systemVersion" to "${Build.BRAND}-${Build.MODEL}"
        ))
    var zmResponse = ZMResponse<Any>("", "", "0")
    try {
        // This applies the same 508, toast and exception handling as requestSwitch to the
        // updateUserInfo response.
        zmResponse = viewModel.drivingApi.updateUserInfo(body).apply{
            Log.d("zmResponse", "TypeToken = $code")
            if (code == 508){
                UMCrash.generateCustomLog("508", "UmengException")
                CoreApp.CONTEXT.onTokenExpired()
            }else if (code != 200 && !TextUtils.isEmpty(msg) && !msg.contains("接口")){
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, msg)
                }
            }
        }
    } catch (error: Throwable) {
        Log.d("zmResponse", "error = $error")
        val errorMessage = when (error) {
            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> error.message ?: "No Message Error"
        }
        zmResponse.apply {
            msg = "UmengException"
            code = 110
            success = false
            data = errorMessage
        }
    }
    return zmResponse
}
