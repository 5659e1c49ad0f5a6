/*
 * Updates the user's nickname on the IO dispatcher and returns a ZMResponse. A server reply is
 * returned unchanged. An exception from the API call becomes a locally built response with code
 * 110 and a message chosen by exception type.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.ext.showToast
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.show
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class UpdateInfoRequest(private val viewModel: UserViewModel, private val input: String) : suspend () -> ZMResponse<Any> {

    override suspend fun invoke() : ZMResponse<Any>{
        return withContext(Dispatchers.IO) {
            // The body map is built before the try, so an error here propagates instead of
            // becoming a code 110 response.
            val request = viewModel.requestBody(mapOf(
                    "nickName" to input,
                    "appVersion" to 1152,
                    "systemVersion" to "${Build.BRAND}-${Build.MODEL}"
            ))
            return@withContext try {
                val zmResponse = viewModel.userApi.updateInfo(input)
                // 请求成功
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                // A toast is posted through sHandler only when code is not 200 and msg is
                // non-empty and lacks 接口. For example, code 500 with msg "busy" toasts, and code
                // 200 never does.
                if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                        && !zmResponse.msg.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post {
                        CoreApp.CONTEXT.showToast(zmResponse.msg)
                    }
                }
                return@withContext zmResponse
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.d("zmResponse", "error = $throwable")
                // Cancellation maps to an empty message that is not shown, and an exception
                // without a message falls back to No Message Error.
                ZMResponse(when (throwable) {
                            is HttpException, is ConnectException-> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException ->{
                                "" //不用显示
                            }
                            else -> throwable.message ?: "No Message Error"
                        }, 110, null, null, null
                )
            }
        }
    }

}
