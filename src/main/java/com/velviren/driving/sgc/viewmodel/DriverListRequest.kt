/*
 * Builds a paging request from the optional query and the view model's pageNum and pageSize, then
 * calls pageAuthDrivers. Any exception thrown by that call becomes a ZMResponse<DriverModel> with
 * code 110 instead of being rethrown.
 */
package com.velviren.driving.sgc.viewmodel

import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DriverModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import okhttp3.RequestBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class DriverListRequest(private val query: String?, private val viewModel: AuthViewModel) {
    suspend operator fun invoke(): ZMResponse<DriverModel> {
        val map = mutableMapOf<String, Any>()
        // The query is sent only when non-empty. For example, a null or empty query gives a body
        // with only page and pageSize.
        if (!query.isNullOrEmpty()) {
            map["query"] = query
        }
        map["page"] = viewModel.pageNum
        map["pageSize"] = viewModel.pageSize
        // The body is built outside runCatching, so an exception here reaches the caller instead
        // of becoming a code 110 response.
        val requestBody: RequestBody = viewModel.requestBody(map)
        return kotlin.runCatching {
            val response = viewModel.drivingApi.pageAuthDrivers(requestBody)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            response.apply {
                val responseMsg = response.msg
                // Uses the same toast rule as the authorization request: the code is not 200, the
                // message is non-empty, and the message has no 接口 in it.
                if (response.code != 200 && !responseMsg.isNullOrEmpty() && !responseMsg.contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(ShowMoreResponseMessage(response))
                }
            }
        }.getOrElse {
            it.printStackTrace()
            Log.d("zmResponse", "error = $it")
            ZMResponse<DriverModel>(when (it) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> {
                    it.message ?: "No Message Error"
                }
            }, 110, null, null, null)
        }
    }
}
