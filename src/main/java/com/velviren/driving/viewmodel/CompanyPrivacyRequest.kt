/*
 * Calls the user API for the company privacy text and always returns a ZMResponse. A non-200 reply
 * is returned unchanged, but first its message is posted as a toast on the app handler. Any
 * throwable is caught, logged and turned into a response with code 110, null data and a message
 * chosen by exception type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class CompanyPrivacyRequest(
    private val model: UserViewModel
)  {
    suspend fun fetch(): ZMResponse<String> {
        return try {

            val currentResponse = model.userApi.getCompanyPrivacy()

            Log.d(
                "zmResponse",
                "TypeToken = " + currentResponse.code
            )

            // A toast is shown only for a non-empty message that lacks 接口. isEmpty also covers a
            // null msg, so the safe call never sees null here.
            if (currentResponse.code != 200) {
                if (!TextUtils.isEmpty(currentResponse.msg)) {
                    if (currentResponse.msg?.contains("接口") == false) {
                        CoreApp.CONTEXT.sHandler.post(CompanyPrivacyToast(currentResponse))
                    }
                }
            }
            currentResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")

            // HttpException and ConnectException share one message, and cancellation gives an
            // empty one. Anything else uses the exception's own message, or the fallback text when
            // that is null.
            val errorMessage = when (e) {
                is HttpException,
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException ->  ""
                else -> e.message ?: "No Message Error"
            }

            ZMResponse(errorMessage, 110, null, null, null)
        }
    }
}
