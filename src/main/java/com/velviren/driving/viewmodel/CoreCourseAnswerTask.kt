/*
 * Submits one answered question to courseApi on the IO dispatcher and returns the server's
 * ZMResponse. When the call throws, it returns a built response with code 110 instead. The
 * constructor values are packed into a request body by the view model's requestBody and sent with
 * submitCourseAnswer. A non-200 reply has its message toasted through CoreApp's handler and is
 * then returned unchanged. Failures map to the same messages as in CheckCourseTask.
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
 * 上传做题数据
 */
class CoreCourseAnswerTask(
    private val viewModel: CourseCenterViewModel,
    private val categoryId: Int?,
    private val quId: Int?,
    private val quSelectType: Int?,
    private val userQuOption: Set<String>,
    private val mediaType: Int?
) :
    suspend () -> ZMResponse<Boolean> {
    override suspend  fun invoke(): ZMResponse<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                // Null ids are not dropped: the map keeps each key with its null value, so a null
                // mediaType still appears under "mediaType". userQuOption goes in as the Set
                // itself.
                val params = viewModel.requestBody(
                    mapOf(
                        "categoryId" to categoryId,
                        "quId" to quId,
                        "quSelectType" to quSelectType,
                        "userQuOption" to userQuOption,
                        "mediaType" to mediaType,
                    )
                )
                val result = viewModel.courseApi.submitCourseAnswer(params)
                Log.d("zmResponse", "TypeToken = ${result.code}")
                // A failing code does not throw. The message is toasted unless it is empty or
                // contains 接口, and the same result object is still returned.
                if (result.code != 200) {
                    if (!TextUtils.isEmpty(result.msg) && !result.msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, result.msg)
                        }
                    }
                }
                return@withContext result
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Any exception becomes a response with code 110 and null remaining fields. For
                // example, a ConnectException yields "网络连接失败，请稍后尝试", and a cancellation yields an
                // empty message.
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
