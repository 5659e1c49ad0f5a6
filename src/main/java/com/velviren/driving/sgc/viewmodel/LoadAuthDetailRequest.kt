/*
 * Fetches driver authentication detail for one requestId through drivingApi and returns the
 * response, catching every throwable and returning an error response in its place. Unlike the
 * approvals page request, it does not switch dispatchers, so the network call runs in the caller's
 * coroutine context.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DriverAuthModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LoadAuthDetailRequest(private val viewModel: SubmitOrApprovalViewModel, private val requestId: Int?){

    suspend operator fun invoke(): ZMResponse<DriverAuthModel> {
        // requestId may be null, and it is put into the map unchanged.
        val requestBody = viewModel.requestBody(
            mapOf(
                "requestId" to requestId
            )
        )

        return try {
            val zmResponse = viewModel.drivingApi.getApprovalAuthDetail(requestBody)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // The toast rule is the same as for the approvals list: a non-200 code, a non-empty
            // message and no given substring; code 200 never toasts, even when it has a message.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")){
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                }
            }
            zmResponse
        } catch (error: Throwable) {
            // Failures become an error response with code 110 instead of being rethrown
            error.printStackTrace()
            Log.d("zmResponse", "error = ${error}")
            // For example, a SocketTimeoutException yields the timeout message, code 110 and three
            // null fields, and an exception without a message yields the fallback text.
            ZMResponse(
                when (error) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }, 110, null, null, null
            )
        }
    }
}
