/*
 * Fetches the latest privacy version from drivingApi on the IO dispatcher and returns a ZMResponse
 * on every path instead of throwing. A non-200 reply with a usable message is toasted, and any
 * caught exception becomes a response with code 110 and a message picked by exception type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend  fun requestPrivacyVersion(viewModel: UserViewModel): ZMResponse<PrivacyBean> {

    return withContext(Dispatchers.IO) {
        try {
            val response = viewModel.drivingApi.getLatestPrivacy()
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Messages mentioning "接口" are not shown to the user.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                // The toast is posted through CoreApp's sHandler instead of being shown here,
                // because this block runs on an IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // For example, a SocketTimeoutException gives the timeout text, and cancellation gives
            // an empty message. Any other exception gives its own message, or "No Message Error"
            // if it has none.
            val errorMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Code 110 marks a failure built on the client, with null in the last three fields.
            ZMResponse<PrivacyBean>(errorMsg, 110, null, null, null)
        }
    }
}
