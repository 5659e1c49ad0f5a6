/*
 * Fetches the algorithm config from the driving API and returns a ZMResponse instead of throwing.
 * A non-200 reply is still returned, possibly after a toast. Any thrown error becomes a response
 * with code 110 and a message chosen by the exception type.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal suspend fun requestAlgorithmConfig(model: CactusViewModel): ZMResponse<BaseAlgorithmConfig> {
    return try {
        val zmResponse = model.drivingApi.queryModeDetail(1)
        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)) {
            // A message containing "接口" is not shown; any other message is posted as a toast
            // through the app's handler.
            if (!(zmResponse.msg.orEmpty().contains("接口"))) CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(
                    CoreApp.CONTEXT,
                    zmResponse.msg
                )
            }
        }
        zmResponse
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = $throwable")
        // Cancellation maps to an empty message, so a cancelled call carries no text.
        val errorMsg = when (throwable) {
            is HttpException -> "网络连接失败，请稍后尝试"
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        ZMResponse(errorMsg, 110, null, null, null)
    }
}
