/*
 * Fetches the risk source list for an optional id from the driving API and returns a ZMResponse
 * either way. A non-200 reply that carries a message also posts a toast, and any thrown error
 * becomes a response with code 110 and no data.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RiskSourceCategoryRequest(private val viewModel: RRAViewModel, private val id: Int?) {
    suspend operator fun invoke(): ZMResponse<MutableList<RRARiskSourceBean>> {
        return try {
            val response = viewModel.drivingApi.getRiskSources(id)
            Log.d("zmResponse", "TypeToken = " + response.code)
            // Both a non-200 code and a non-empty message are required, so a 200 reply or an empty
            // message goes back without a toast.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg)) {
                // Messages mentioning the interface itself are not shown to the user
                if (!response.msg.orEmpty().contains("接口")) {
                    // The toast is posted to the app context's handler rather than shown here,
                    // since this code runs inside Fetch's Dispatchers.IO block.
                    CoreApp.CONTEXT.sHandler.post(
                        RiskSourceCategoryToastRunnable(response)
                    )
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Network and parsing exceptions get fixed messages, cancellation gets an empty one,
            // and any other error uses its own message or a fallback.
            val msg: String = when (e) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(msg, 110, null, null, null)
        }

    }
}
