/*
 * Suspend call that fetches the core motion API key through the view model's drivingApi on the IO
 * dispatcher. Any Throwable is caught and returned as a ZMResponse with code 110, an error message
 * and null data. A non-200 reply is returned unchanged, after an optional toast posted through
 * CoreApp's sHandler.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 在 IO 线程请求 API Key，异常时返回错误响应
 */
internal class GetApiKeyCall(private val viewModel: UserViewModel): suspend () -> ZMResponse<String> {

    override suspend fun invoke(): ZMResponse<String>  = withContext(Dispatchers.IO){
        try {
            val zmResponse = viewModel.drivingApi.getCoreMotionApiKey()
            Log.d("zmResponse", "TypeToken = "+ zmResponse.code)
            val message = zmResponse.msg
            // The toast shows only when the code isn't 200, msg is non-empty and msg lacks 接口. A
            // null msg already fails the isEmpty test.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(message) && message?.contains("接口") == false) {
                CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg) }
            }
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Each known exception type maps to a fixed message. A CancellationException gives an
            // empty msg, and anything else gives its own message or the fallback text.
            val error = when(e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(error, 110, null, null, null)
        }
    }
}
