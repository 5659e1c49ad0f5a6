/*
 * Suspending call that saves a course record for one course id and status on the IO dispatcher,
 * and returns a ZMResponse instead of throwing. If the server replies with a non-200 code, it may
 * post a toast runnable. Any thrown error is turned into a code-110 response that carries a
 * readable message.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class SaveRecordRequest(private val model: CourseCenterViewModel,
                                 private val courseId: Int,
                                 private val status: Int) :
    suspend () -> ZMResponse<Boolean> {
    override suspend fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val body = model.requestBody(
                    mapOf(
                        "courseId" to courseId,
                        "status" to status
                    )
                )
                val response = model.courseApi.saveCoreCourseRecord(body)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // The toast is posted only when the code is not 200, the message is non-empty and
                // the message lacks "接口". The toast is handed to the app's handler rather than
                // shown from this IO-dispatcher block.
                if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg!!.contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(ResponseToastRunnable(response))
                }
                response
            } catch (it: Throwable) {
                it.printStackTrace()
                Log.d("zmResponse", "error = $it")
                // Each exception type maps to a fixed message. Cancellation gets an empty message,
                // and any other error gets its own message or a fallback. Code 110 and the three
                // null arguments fill the remaining ZMResponse fields.
                ZMResponse(
                    when (it) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> it.message ?: "No Message Error"
                    }, 110, null, null, null
                )
            }
        }
    }

}
