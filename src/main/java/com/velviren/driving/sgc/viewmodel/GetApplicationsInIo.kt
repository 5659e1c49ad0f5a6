/*
 * Fetches one page of approvals, running the whole request on Dispatchers.IO. The request body
 * combines the two filters with the model's current page and pageSize. A non-200 response is
 * returned unchanged, but its message is toasted through the app handler first. A thrown error is
 * logged and turned into a synthetic response, so callers get a ZMResponse rather than an
 * exception.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Loads the approval list on the IO dispatcher; failures become an error response with code 110
private class GetApplicationsInIo(
    private val model: SubmitOrApprovalViewModel,
    private val authType: Int?,
    private val currentStatus: String?,
) : suspend () -> ZMResponse<ApprovalModel> {
    override suspend fun invoke(): ZMResponse<ApprovalModel> = withContext(Dispatchers.IO) {
        // Page and pageSize are read from the model when invoke runs, so any paging change must
        // happen before that call.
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
                // The toast runs later on sHandler's thread, not inline on the IO thread this
                // block occupies.
                val runnable =
                    Runnable { ToastUtils.show(CoreApp.CONTEXT, response.msg) }
                CoreApp.CONTEXT.sHandler.post(runnable)
            }
            return@withContext response
        } catch (th: Throwable) {
            th.printStackTrace()
            Log.d("zmResponse", "error = $th")
            // For example, a SocketTimeoutException gives "网络连接超时", and an exception whose message
            // is null gives "No Message Error".
            val msg = when (th) {
                is HttpException, is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> th.message ?: "No Message Error"
            }
            return@withContext ZMResponse<ApprovalModel>(msg, 110, null, null, null)
        }
    }

}
