/*
 * Fetches the tired-time configuration from drivingApi.getTiredTime on the IO dispatcher and
 * returns the server response unchanged, toasting its message on the app handler when the code is
 * not 200. Thrown errors become a ZMResponse with code 110 whose message follows the exception.
 * Network failures, timeouts and parse errors get fixed texts, cancellation gets an empty one, and
 * anything else keeps its own message.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun CactusViewModel.fetchTiredTime(): ZMResponse<TiredConfig> = withContext(Dispatchers.IO) {
    try {
        drivingApi.getTiredTime().apply {
            Log.d("zmResponse", "TypeToken = $code")
            // A toast needs a non-empty message that lacks 接口. The post keeps ToastUtils off the
            // IO thread.
            if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                // 在这里处理错误信息
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, msg)
                }
            }
        }
    } catch (error: Throwable) {
        error.printStackTrace()
        Log.d("zmResponse", "error = $error")
        ZMResponse(
            when (error) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> error.message ?: "No Message Error"
            },
            110, // 自定义错误码
            null,
            null,
            null
        )
    }
}
