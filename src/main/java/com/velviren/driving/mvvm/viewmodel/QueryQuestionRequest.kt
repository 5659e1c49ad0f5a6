/*
 * Fetches the course questions for batchId on the IO dispatcher and returns the ZMResponse holding
 * a list of CourseContentModel. A non-200 reply with a qualifying message is toasted but still
 * returned unchanged. A thrown exception is logged and converted into a response with a
 * descriptive message, so callers inspect the response instead of catching.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import app.course.CourseContentModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class QueryQuestionRequest(private val model: CourseViewModel, private val batchId: String) {
    suspend operator fun invoke(): ZMResponse<MutableList<CourseContentModel>> {
        return withContext(Dispatchers.IO) {
            try {
                val zmResponse = model.drivingApi.queryCourseQuestions(batchId)
                Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                // Toast the server message unless it is empty or mentions "接口"
                if (zmResponse.code != 200
                    && !TextUtils.isEmpty(zmResponse.msg)
                    && !zmResponse.msg.orEmpty().contains("接口")
                ) {
                    // Posting to sHandler moves the toast off the IO thread this block runs on.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                    }
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Cancellation maps to an empty message, so a cancelled fetch yields a 110
                // response with nothing to show. An unlisted exception such as
                // IllegalStateException("bad") yields "bad", or the fallback text when its message
                // is null.
                val message = when (e) {
                    is retrofit2.HttpException,
                    is java.net.ConnectException,
                    -> {
                        "网络连接失败，请稍后尝试"
                    }

                    is java.net.SocketTimeoutException -> {
                        "网络连接超时"
                    }

                    is com.google.gson.JsonParseException -> {
                        "数据解析异常"
                    }

                    is CancellationException -> {
                        ""
                    }

                    else -> {
                        e.message ?: "No Message Error"
                    }
                }
                // Failures are reported as a response with code 110
                return@withContext ZMResponse<MutableList<CourseContentModel>>(message, 110, null, null, null)
            }
        }
    }
}
