/*
 * Loads the question list through courseApi.getQuestionList and always yields a ZMResponse of
 * CoreCourseQuestion, never letting the call's exceptions escape. A non-200 reply is returned as
 * received, sometimes with a toast. Any Throwable becomes a response built here.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class CoreQuestionFetch(
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun fetch() =
        try {
            viewModel.courseApi.getQuestionList()
                .apply {
                    Log.d(
                        "zmResponse",
                        "TypeToken = ${this.code}"
                    )
                    // The toast goes through CoreQuestionToastRunnable on sHandler, since this
                    // code runs on Dispatchers.IO. It is skipped when msg is empty or mentions 接口,
                    // e.g. code 401 with an empty msg shows nothing.
                    if (this.code != 200) {
                        // Messages that mention "接口" are not shown to the user
                        if (!TextUtils.isEmpty(this.msg) && !this.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post(
                                CoreQuestionToastRunnable(
                                    this
                                )
                            )
                        }
                    }
                }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d(
                "zmResponse",
                "error = $e"
            )
            // Network, timeout and parse failures get fixed texts and cancellation gets an empty
            // one. Anything else uses its own message or a fallback.
            val errorMessage = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"

                is JsonParseException -> "数据解析异常"

                is CancellationException -> ""

                else -> e.message ?: "No Message Error"
            }
            // Code 110, with null for the remaining three arguments.
            ZMResponse<CoreCourseQuestion>(
                errorMessage,
                110,
                null,
                null,
                null
            )
        }
}
