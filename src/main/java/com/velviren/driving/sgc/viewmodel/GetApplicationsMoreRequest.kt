/*
 * Fetches a page of approvals like the IO variant, but without switching dispatcher. It builds the
 * body from the filter values and model.page/pageSize. Non-200 messages that don't contain "接口"
 * are toasted, and the response is returned. Other errors become a response with code 110 carrying
 * a readable message, while cancellation is rethrown.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class GetApplicationsMoreRequest(
    private val model: SubmitOrApprovalViewModel,
    private val authType: Int?,
    private val currentStatus: String?,
) : suspend () -> ZMResponse<ApprovalModel> {
    /**
     * There is no withContext here, so requestBody and getMyApprovals run on whatever dispatcher
     * invokes this.
     */
    override suspend fun invoke(): ZMResponse<ApprovalModel> {
        val map = mapOf<String, Any?>(
            "authType" to authType,
            "currentStatus" to currentStatus,
            "page" to model.page,
            "pageSize" to model.pageSize,
        )
        val body = model.requestBody(map)
        try {
            val response = model.drivingApi.getMyApprovals(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            //如果请求体有错误信息就提示，但是不截流
            if (response.code != 200
                && !TextUtils.isEmpty(response.msg)
                && !response.msg.orEmpty().contains("接口")
            ) {
                val runnable =
                    Runnable { ToastUtils.show(CoreApp.CONTEXT, response.msg) }
                CoreApp.CONTEXT.sHandler.post(runnable)
            }
            return response
        } catch (th: Throwable) {
            // Rethrowing first lets coroutine cancellation propagate instead of being turned into
            // an error response.
            if (th is CancellationException) throw th
            th.printStackTrace()
            Log.d("zmResponse", "error = $th")
            val msg = when (th) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> th.message ?: "No Message Error"
            }
            // For example, a ConnectException returns code 110 with "网络连接失败，请稍后尝试" and null in the
            // remaining three fields.
            return ZMResponse<ApprovalModel>(msg, 110, null, null, null)
        }
    }

}
