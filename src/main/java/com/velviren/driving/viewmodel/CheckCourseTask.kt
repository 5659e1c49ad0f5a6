/*
 * Fetches the course status from courseApi on the IO dispatcher and hands back a ZMResponse.
 * Errors thrown by the call are caught and turned into a response instead of being rethrown. A
 * non-200 reply is returned unchanged after its message, if it has one, is shown as a toast.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 检查课程状态
 */
class CheckCourseTask(private val viewModel: CourseCenterViewModel) :
    suspend () -> ZMResponse<Boolean> {
    override suspend  fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val result = viewModel.courseApi.checkCourse()
                Log.d("zmResponse", "TypeToken = ${result.code}")

                // Only non-200 codes reach the toast. Empty messages and messages containing 接口
                // are not shown. The result is returned the same way in every case.
                if (result.code != 200) {
                    if (!TextUtils.isEmpty(result.msg) && !result.msg.orEmpty().contains("接口")) {
                        // The toast is posted to CoreApp's sHandler rather than shown directly
                        // from the IO dispatcher's thread.
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, result.msg)
                        }
                    }
                }
                return@withContext result
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Each failure maps to a fixed message: HTTP and connect errors, timeouts and JSON
                // parse errors each get their own text. A cancellation gets an empty message, and
                // anything else gets its own message or a fallback. Every case uses code 110 with
                // the last three fields null, so a SocketTimeoutException becomes ("网络连接超时", 110,
                // null, null, null).
                return@withContext ZMResponse(
                    when (e) {
                        is HttpException, is ConnectException -> {
                            "网络连接失败，请稍后尝试"
                        }
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }, 110, null, null, null
                )
            }
        }
    }
}
