/*
 * Builds a paged query from the view model's infoPage and pageSize, calls queryCourseNoLean, and
 * returns either the server response or a failure response built locally.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import app.course.CourseModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

// Loads the course list on the IO dispatcher; failures become an error response with code 110.
suspend fun CourseViewModel.fetchCourseInfo(): ZMResponse<CourseModel> {
    // Everything, including building the body, runs on Dispatchers.IO rather than on the caller's
    // dispatcher.
    return withContext(Dispatchers.IO) {
        val body = requestBody(mapOf(
                "beginDate" to "",
                "endDate" to "",
                "orderBy" to "",
                "orderMethod" to "",
                "page" to infoPage,
                "pageSize" to pageSize
        ))
        kotlin.runCatching {
            val response = drivingApi.queryCourseNoLean(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            when {
                // A toast is posted only for a non-200 code with a nonempty msg that lacks 接口; for
                // example, code 500 with msg "busy" shows a toast and code 200 does not, and the
                // response is returned either way.
                response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口") -> {
                    CoreApp.CONTEXT.sHandler.post(CourseInfoToastRunnable(response))
                }
            }
            return@runCatching response
        }.getOrElse {
            it.printStackTrace()
            Log.d("zmResponse", "error = $it")
            // Network and timeout errors get fixed texts, cancellation gets an empty one, and
            // other errors use their own message.
            val message = when (it) {
                is HttpException,
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> it.message ?: "No Message Error"
            }
            // The message goes first, 110 is the code, and the other three arguments are null.
            ZMResponse<CourseModel>(message, 110, null, null, null)
        }
    }
}
