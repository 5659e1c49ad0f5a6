/*
 * Submits the answers on Dispatchers.IO and returns a ZMResponse in every case instead of
 * throwing: a server reply comes back unchanged, and any caught Throwable becomes a response with
 * a readable message.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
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
 *  @description :请求考试结果
 *
 */
suspend fun CourseCenterViewModel.requestCoreCourseAnswer(
    list: List<CoreAnswerBody>
): ZMResponse<CoreCourseResult> {
    return withContext(Dispatchers.IO) {
        return@withContext try {
            val requestBody = requestBody(
                mapOf(
                    "answerList" to list
                )
            )
            val resp = courseApi.submitAnswer(requestBody)
            Log.d("zmResponse", "TypeToken = ${resp.code}")
            // Only non-200 replies toast, and only when msg is non-empty and lacks 接口; the toast
            // is posted through sHandler instead of being shown from the IO thread.
            if (resp.code != 200) {
                if (!TextUtils.isEmpty(resp.msg) && !resp.msg.orEmpty().contains("接口", false)) {
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.showToast(CoreApp.CONTEXT, resp.msg)
                    }
                }
            }
            resp
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.d("zmResponse", "error = $t")
            // Network and parse failures map to fixed messages, cancellation maps to an empty
            // string, and anything else uses its own message or a fallback.
            val message = when (t) {
                is HttpException -> "网络连接失败，请稍后尝试"
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> t.message ?: "No Message Error"
            }
            // Failures become code 110 with null data, so callers read them like any failed reply.
            ZMResponse<CoreCourseResult>(message, 110, null, null, null)
        }
    }
}
