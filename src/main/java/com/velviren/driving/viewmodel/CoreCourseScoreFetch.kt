/*
 * Requests course score records through courseApi.getQuestionResult and hands back a ZMResponse of
 * CoreCourseRecordList whether the call succeeds, fails at the server or throws. A server-side
 * failure is returned as received but may raise a toast. A thrown error is caught and turned into
 * a response built here.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class CoreCourseScoreFetch(
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun fetch() =
        try {
            viewModel.courseApi.getQuestionResult().apply {
                Log.d(
                    "zmResponse",
                    "TypeToken = ${this.code}"
                )
                // A toast appears only for a non-200 code whose msg is non-empty and lacks 接口,
                // e.g. code 500 with msg 'busy' shows 'busy'. The response is returned either way.
                if (this.code != 200) {
                    // Messages that mention "接口" are not shown to the user
                    if (!TextUtils.isEmpty(this.msg) && !this.msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post(
                            CoreCourseScoreListToast(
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
            // Catches every Throwable, including coroutine cancellation, which maps to an empty
            // message.
            val errorMessage = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"

                is JsonParseException -> "数据解析异常"

                is CancellationException -> ""

                else -> e.message ?: "No Message Error"
            }
            // Failure response with the mapped message, code 110 and the other fields null.
            ZMResponse<CoreCourseRecordList>(
                errorMessage,
                110,
                null,
                null,
                null
            )
        }
}
