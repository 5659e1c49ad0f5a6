/*
 * Calls the processApproval endpoint on the IO dispatcher and returns a ZMResponse<Boolean> either
 * way. A non-200 response is returned as is, after its message is shown as a toast unless that
 * message is empty or contains the filtered text. Any throwable from the call is caught, logged
 * and replaced by a response with code 110, null data and a message picked by exception type.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private class ProcessApprovalRequest(
    private val viewModel: SubmitOrApprovalViewModel,
    private val approvalDTO: ApprovalDTO
) {
    suspend operator fun invoke(): ZMResponse<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val response = viewModel.drivingApi.processApproval(approvalDTO)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // Only code 200 skips the toast; other codes are still returned unchanged.
                if (response.code != 200) {
                    if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // Posted to the app's main-thread handler because this block runs on an IO
                        // thread.
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                        }
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // HTTP and connection errors share one message, cancellation gives an empty
                // message, and unlisted errors use their own message or a fallback.
                val msg = when (e) {
                    is HttpException,
                    is ConnectException -> "网络连接失败，请稍后尝试"

                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // This code-110 response, with its other fields null, stands in for a server
                // response so callers need no try block.
                ZMResponse(msg, 110, null, null, null)
            }
        }
}
