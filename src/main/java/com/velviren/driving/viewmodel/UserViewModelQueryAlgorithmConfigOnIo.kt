/*
 * Fetches the algorithm config on the IO dispatcher through drivingApi.queryModeDetail(1) and
 * returns a ZMResponse even when the call throws. A non-200 reply that carries a message is handed
 * as a toast to CoreApp's sHandler. Any thrown exception is logged and turned into a built
 * response with code 110, a message picked by exception type, and null for the remaining fields.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun UserViewModel.queryAlgorithmConfigOnIo(): ZMResponse<BaseAlgorithmConfig> {
    return withContext(Dispatchers.IO) {
        runCatching {
            val zmResponse = drivingApi.queryModeDetail(1)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // Server messages that mention "接口" are not shown to the user
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg.orEmpty()
                    .contains("接口").not()
            ) {
                // The toast is posted to the handler instead of shown here, because this block
                // runs on an IO thread.
                CoreApp.CONTEXT.sHandler.post(UserViewModelQueryHomeResponseToast(zmResponse))
            }
            zmResponse
        }.getOrElse { e ->
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // An exception matching none of these types falls back to its own message, or to a
            // fixed text when that message is null.
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // For example, a SocketTimeoutException ends here as code 110 with the timeout text
            // and three null fields.
            ZMResponse<BaseAlgorithmConfig>(msg, 110, null, null, null)
        }
    }
}
