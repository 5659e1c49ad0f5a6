/*
 * Builds a search query (search set to 1) from infoPage and pageSize, calls queryCourse, and
 * returns the response or a failure response with code 110.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import app.course.CourseModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

// Searches the driving courses; failures become an error response with code 110.
suspend fun CourseViewModel.fetchDrivingCourse(): ZMResponse<CourseModel> {
    // Unlike fetchCourseInfo, nothing here switches dispatcher, so the body and the call run on
    // whatever dispatcher the caller uses.
    val body = requestBody(mapOf(
            "beginDate" to "",
            "endDate" to "",
            "page" to infoPage,
            "pageSize" to pageSize,
            "search" to 1
    ))
    return kotlin.runCatching {
        val response = drivingApi.queryCourse(body)
        Log.d("zmResponse", "TypeToken = ${response.code}")
        when {
            // A toast is shown only for a non-200 code whose msg is nonempty and lacks 接口; the
            // response is still returned.
            response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口") -> {
                CoreApp.CONTEXT.sHandler.post(DrivingCourseToastRunnable(response))
            }
        }
        return@runCatching response
    }.getOrElse {
        it.printStackTrace()
        Log.d("zmResponse", "error = $it")
        // This is the same mapping as fetchCourseInfo: fixed texts for network, timeout and parse
        // errors, and an empty message for cancellation.
        val message = when (it) {
            is HttpException,
            is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> it.message ?: "No Message Error"
        }
        ZMResponse<CourseModel>(message, 110, null, null, null)
    }
}
