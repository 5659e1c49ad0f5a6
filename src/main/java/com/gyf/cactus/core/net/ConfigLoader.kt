/*
 * Fetches user info from userApi on the IO dispatcher, packaged as a callable suspend function
 * that returns only the response payload. A non-200 response with a message triggers a toast. Any
 * Throwable from the fetch is caught and replaced by a fallback response, so fetch errors do not
 * propagate to the caller.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ConfigLoader(private val request: StepRequest) : suspend () -> UserInfoData? {

    override suspend fun invoke(): UserInfoData? = withContext(Dispatchers.IO) {
        val temp = try {
            val apiService = request.userApi
            val zmResponse = apiService.fetchConfig()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                // Only a non-empty msg that lacks the substring checked here is toasted. The post
                // hands the toast to sHandler instead of running it inside this IO block.
                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    CoreApp.instance.sHandler.post {
                        CoreApp.instance.showToast(zmResponse.msg)
                    }
                }
            }
            zmResponse
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Log.d("zmResponse", "error = $ex")
            // The fallback's message depends on the exception type, and cancellation gets an empty
            // message.
            ZMResponse(
                when (ex) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> ex.message ?: "No Message Error"
                },
                110,
                null,
                null,
                null
            )
        }
        // Code and msg are dropped here, so callers receive only the payload.
        return@withContext temp.data
    }
}
