/*
 * Fetches a page of the core course list and turns request and processing exceptions into a
 * ZMResponse with code 110. Non-200 responses with a message are shown as a toast and still
 * returned. The page number comes from the view model, and the page size comes from the caller.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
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
 * 拉取核心 V2 课程列表。
 */
suspend fun CourseCenterViewModel.requestCoreCourseV2(): ZMResponse<CoreCourseResultV2> {
    // Switches to the IO dispatcher and passes the view model's own pageSize.
    return withContext(Dispatchers.IO) {
        fetchCoreCourseV2(pageSize)
    }
}

/**
 * 请求课程列表；出现异常时返回 code 为 110 的失败响应。
 */
internal suspend fun CourseCenterViewModel.fetchCoreCourseV2(pageSize: Int): ZMResponse<CoreCourseResultV2> {
    return try {
        val coreCourseListV2 = runCatching {
                val requestBody = requestBody(
                    mapOf(
                        "page" to page,
                        "pageSize" to pageSize,
                    ),
                )
                courseApi.getCoreCourseList(requestBody)
            }.getOrElse {
                // A non-local return means a failed request leaves at once with the failure
                // response and skips the toast step.
                return coreCourseV2Failure(it)
            }

        runCatching {
            Log.d("zmResponse", "TypeToken = " + coreCourseListV2.code)
            // For example, code 500 with msg "Server busy" is toasted. Code 200, an empty msg or a
            // msg containing "接口" is not.
            if (coreCourseListV2.code != 200 && !TextUtils.isEmpty(coreCourseListV2.msg) && !coreCourseListV2.msg.orEmpty().contains("接口")) {
                // The toast is posted to sHandler so it is not shown from the IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, coreCourseListV2.msg)
                }
            }
            coreCourseListV2
        }.getOrElse {
            coreCourseV2Failure(it)
        }
    } catch (t: Throwable) {
        coreCourseV2Failure(t)
    }
}

private fun coreCourseV2Failure(e: Throwable): ZMResponse<CoreCourseResultV2> {
    e.printStackTrace()
    Log.d("zmResponse", "error = $e")
    // Maps the exception type to a user-facing message. Cancellation gets an empty message.
    val msg = when (e) {
        is HttpException -> "网络连接失败，请稍后尝试"
        is SocketTimeoutException -> "网络连接超时"
        is ConnectException -> "网络连接失败，请稍后尝试"
        is JsonParseException -> "数据解析异常"
        is CancellationException -> ""
        else -> e.message ?: "No Message Error"
    }
    // Only msg and code 110 are filled; the other three fields are null.
    return ZMResponse(
        msg,
        110,
        null,
        null,
        null,
    )
}
