/*
 * Loads one page of pending approvals through drivingApi and returns a ZMResponse instead of
 * throwing. The request body combines the filters with the view model's current page and pageSize,
 * so those must be set before invoking. A non-200 reply may raise a toast, and any thrown error
 * becomes a built response.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class ApprovalsFetch(
    private val viewModel: SubmitOrApprovalViewModel,
    private val authType: Int?,
    private val currentStatus: String?
) {
    suspend operator fun invoke(): ZMResponse<ApprovalModel> {
        val requestBody = viewModel.requestBody(
            mapOf(
                "authType" to authType,
                "currentStatus" to currentStatus,
                "page" to viewModel.page,
                "pageSize" to viewModel.pageSize
            )
        )
        return try {
            val approvalModel =
                viewModel.drivingApi.getPendingApprovals(requestBody)
            Log.d("zmResponse", "TypeToken = " + approvalModel.code)
            // Show the server's message as a toast unless it mentions "接口"
            if (approvalModel.code != 200 && !TextUtils.isEmpty(approvalModel.msg)
                && !approvalModel.msg.orEmpty().contains("接口")
            ) run {
                // Posted through the app's main-thread sHandler because this runs on Dispatchers.IO
                // when called from ApprovalsRequest.
                CoreApp.CONTEXT.sHandler.post(ToastMessageRunnable(approvalModel))
            }
            approvalModel
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Exceptions map to fixed messages; for example, a SocketTimeoutException gives the
            // timeout text. Other errors use their own message or a fallback, paired with 110 and
            // nulls.
            ZMResponse(
                when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                },
                110,
                null,
                null,
                null
            )
        }
    }
}
