/*
 * Requests the user's journey data for today via getUserTodayJourney, typed as DriverConfig, on
 * the IO dispatcher. A returned response is passed back as is. A toast is posted to the app
 * handler when its code is not 200 and its message is non-empty and lacks 接口. Any throwable is
 * logged and replaced by a code-110 ZMResponse carrying a message chosen by exception type.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DriverConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun CactusViewModel.fetchTotalDriverTime(): ZMResponse<DriverConfig> = withContext(Dispatchers.IO) {
    try {
        drivingApi.getUserTodayJourney().apply {
            Log.d("zmResponse", "TypeToken = $code")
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
        // Because kotlinx cancellation is a java.util.concurrent.CancellationException, a
        // cancelled call also ends up here, with an empty message.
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
