/*
 * Fetches one page of pending approvals on the IO dispatcher, filtered by authType and
 * currentStatus and paged by the view model's page and pageSize. The server response is returned
 * unchanged, with a toast for some non-200 codes, and every throwable is caught and returned as an
 * error response, so callers never receive an exception.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class LoadApprovalsMoreRequest(private val viewModel: SubmitOrApprovalViewModel, private val authType: Int?, private val currentStatus: String?){

    suspend operator fun invoke(): ZMResponse<ApprovalModel> {
        return withContext(Dispatchers.IO) {
            // page and pageSize are read when invoke runs, not when the object is built, so any
            // change the view model makes before the call is what gets requested.
            val requestBody = viewModel.requestBody(
                mapOf(
                    "authType" to authType,
                    "currentStatus" to currentStatus,
                    "page" to viewModel.page,
                    "pageSize" to viewModel.pageSize
                )
            )

            try {
                val zmResponse = viewModel.drivingApi.getPendingApprovals(requestBody)

                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                // A toast appears only when the code is not 200, the message is non-empty and it
                // lacks the given substring; for example, code 500 with such a message toasts,
                // while code 200 never does.
                if ( zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")){
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                    }
                }
                zmResponse
            } catch (error: Throwable) {
                // Failures become an error response with code 110 instead of being rethrown
                error.printStackTrace()
                Log.d("zmResponse", "error = ${error}")
                // Each known exception type maps to a fixed message and cancellation to an empty
                // one; any other exception uses its own message or the fallback text.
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
}
