/*
 * Fetches the user's driving mode on the IO dispatcher and wraps every outcome in a ZMResponse.
 * Non-200 replies with a message are toasted through CoreApp's sHandler, and thrown exceptions
 * become a code-110 response whose message depends on the exception type. It mirrors
 * queryAlgorithmConfigOnIo step for step, differing only in the API call and the response type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserDriverMode
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun UserViewModel.queryDrivingModeOnIo(): ZMResponse<UserDriverMode> =
    withContext(Dispatchers.IO) {
        runCatching {
            // Unlike the algorithm-config query, this call passes no arguments.
            val zmResponse = drivingApi.queryDrivingMode()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // Server messages that mention "接口" are not shown to the user
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg.orEmpty()
                    .contains("接口").not()
            ) {
                CoreApp.CONTEXT.sHandler.post(UserViewModelQueryHomeResponseToast(zmResponse))
            }
            // A non-200 response is still returned unchanged, so callers judge it by its own
            // fields.
            zmResponse
        }.getOrElse { e ->
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val msg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // A ConnectException, for instance, yields code 110 with the network-failure text and
            // null in the other three fields.
            ZMResponse<UserDriverMode>(msg, 110, null, null, null)
        }
    }
