/*
 * Posts the current user's coordinate record to the driving API on the IO dispatcher and always
 * returns a ZMResponse instead of throwing. A non-200 response whose message is non-empty and
 * lacks the 接口 marker is shown as a toast through ShowResultMessageTask. Any thrown error is
 * turned into a locally built response with code 110 and a message chosen by the error's type.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import prefs.PreferenceStore
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RecordCoordinateBlock(private val request:StepRequest) {

    suspend operator fun invoke(): ZMResponse<Any> = withContext(Dispatchers.IO) {
        // The userId is read from PreferenceStore on every call, so each upload uses whatever id
        // is stored at that moment.
        val map = mapOf(
            "userId" to PreferenceStore.userId
        )
        val body = StepRequest.buildRequestBody(request, map)
        try {
            val response = request.drivingApi.recordCoordinate(body)
            Log.d("zmResponse", "TypeToken = " + response.code)
            if (response.code != 200) {
                // Messages containing 接口 are not toasted, but the response is still returned to
                // the caller.
                if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                        "接口"
                    )
                ) {
                    // The toast is posted to CoreApp's handler rather than shown from this IO
                    // coroutine.
                    CoreApp.instance.sHandler.post(ShowResultMessageTask(response))
                }
                // 业务上的错误
            }

            return@withContext response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = " + e)
            // For example, a SocketTimeoutException yields the timeout text, and a cancellation
            // yields an empty string; any other error falls back to its own message, or "No
            // Message Error" if it has none.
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
