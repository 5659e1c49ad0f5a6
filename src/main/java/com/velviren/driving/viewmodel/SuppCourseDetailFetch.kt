/*
 * Runs the supplier course detail request on the IO dispatcher and returns either the server's
 * response or a built failure response with code 110 and a message chosen by exception type.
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

internal class SuppCourseDetailFetch(
    private val viewModel: CourseCenterViewModel,
    private val suppId: Int?
) {
    suspend operator fun invoke(): ZMResponse<CoreCourseResultV2> {
        return withContext(Dispatchers.IO) {
            // The body is built outside runCatching, so an exception here reaches the caller
            // instead of becoming a code 110 response.
            val body = viewModel.requestBody(mapOf("page" to viewModel.page, "pageSize" to viewModel.pageSize, "suppId" to suppId))
            kotlin.runCatching {
                val response = viewModel.courseApi.getSuppDetail(body)
                Log.d("zmResponse", "TypeToken = ${response.code}")
                // Server messages that mention the API itself are not shown to the user
                if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") == false) {
                    // The toast is posted to the app handler because this runs on an IO thread;
                    // the non-200 response is still returned.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                    }
                }
                response
            }.getOrElse {
                it.printStackTrace()
                Log.d("zmResponse", "error = $it")
                // Cancellation maps to an empty message, and unlisted throwables fall back to
                // their own message.
                val errorMsg = when (it) {
                    is HttpException, is ConnectException -> {
                        "网络连接失败，请稍后尝试"
                    }
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> it.message ?: "No Message Error"
                }
                ZMResponse<CoreCourseResultV2>(errorMsg, 110, null, null, null)
            }
        }
    }
}
