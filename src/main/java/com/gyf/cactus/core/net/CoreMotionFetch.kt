/*
 * Fetches the motion configuration through drivingApi on the IO dispatcher and returns the
 * server's response as is. When a non-200 reply carries a message, it first posts
 * ShowCoreMotionMsgTask to the app handler. Any throwable, including coroutine cancellation,
 * becomes a local ZMResponse with code 110 and a message picked by exception type.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun CactusViewModel.fetchCoreMotion(): ZMResponse<CoreMotion> = withContext(Dispatchers.IO) {
    try {
        drivingApi.getCoreMotion().apply {
            Log.d("zmResponse", "TypeToken = $code")
            // Example: a code 500 whose message contains 接口 posts nothing, and neither does any
            // code with an empty message.
            if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                // 在这里处理错误信息
                // Posted through the app handler rather than shown from the IO thread.
                CoreApp.CONTEXT.sHandler.post(ShowCoreMotionMsgTask(this))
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
