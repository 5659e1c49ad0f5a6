/*
 * Sends the given app status type to the driving API on the IO dispatcher and returns a ZMResponse
 * without throwing. The string type is passed as it stands, without checking. Non-200 replies with
 * a usable message are toasted through ShowResultMessageTask. Network, parse and other errors
 * become a response with code 110 and a message picked by the error's class.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class UploadAppStatusBlock(private val request:StepRequest, private val type:String) {

    suspend operator fun invoke(): ZMResponse<Any> = withContext(Dispatchers.IO) {
        try {
            val response = request.drivingApi.uploadStatus(type)
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A business error is still returned to the caller as is; the only side effect is the
            // optional toast.
            if (response.code != 200) {
                if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                        "接口"
                    )
                ) {
                    CoreApp.instance.sHandler.post(ShowResultMessageTask(response))
                }
                // 业务上的错误
            }

            return@withContext response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = " + e)
            // A ConnectException and an HttpException both map to the same connection-failure
            // text, so callers cannot tell them apart by msg alone.
            val msg =
                when (e) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
            // 网络异常直接返回一个失败的Response对象
            return@withContext ZMResponse<Any>(msg, 110, null,null, null)
        }
    }
}
