/*
 * Defines a launch setup that sends the permission text as the "purview" field on the IO
 * dispatcher and returns the response as the block's result. Non-200 server messages are shown as
 * a toast on the app handler. Exceptions from the API call are mapped to a user message and
 * wrapped in a response with code 110, so the caller gets failures as a normal result.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Sends the permission text in content; request failures come back as a response with code
 * 110 instead of being thrown.
 */
internal class PermissionSettingLaunchBlock(
    private val content: String,
    private val viewModel: CactusViewModel,
) :
    (LaunchBuilder<ZMResponse<Any>>) -> Unit {
    override fun invoke(rxLaunch: LaunchBuilder<ZMResponse<Any>>) {
        // Both the try and the catch branch end in a ZMResponse, and that value becomes the
        // block's result.
        rxLaunch.block = {
            withContext(Dispatchers.IO) {
                val params = mapOf("purview" to content)
                val body = viewModel.buildRequestBody(params)
                try {
                    val response = viewModel.drivingApi.uploadAppPurview(body)
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // 显示接口返回的错误信息
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg)) {
                        // Messages that contain the marker substring are not toasted; any other
                        // non-200 response that has text is.
                        if (!response.msg.orEmpty().contains("接口")) {
                            // The toast is posted through the app handler because this code runs
                            // on an IO thread.
                            CoreApp.CONTEXT.sHandler.post(ToastRunnable(response))
                        }
                    }
                    response
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Log.d("zmResponse", "error = $throwable")
                    // A cancellation maps to an empty message, so a cancelled request still
                    // returns a code-110 response instead of rethrowing.
                    val message = when (throwable) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试" // http 语义错误 或者 连接错误
                        is SocketTimeoutException -> "网络连接超时"  // 网络超时
                        is JsonParseException -> "数据解析异常" // 非标准格式返回
                        is CancellationException -> ""
                        else -> {
                            throwable.message ?: "No Message Error"
                        }
                    }
                    ZMResponse(message, 110, null, null, null)
                }
            }
        }
        rxLaunch.onSuccess = {
        }
        rxLaunch.onError = {

        }
    }
}
