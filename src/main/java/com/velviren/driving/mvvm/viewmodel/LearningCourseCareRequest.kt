/*
 * Runs the getLearningCourseCare call for batchId on the IO dispatcher and returns its ZMResponse,
 * converting a thrown exception into a response rather than letting it escape. A server reply
 * comes back unchanged, preceded by a toast when its code is not 200 and its message qualifies. A
 * throwable is logged and replaced by a synthetic response whose message describes the failure.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class LearningCourseCareRequest(private val model: CourseViewModel, private val batchId:String) {
    suspend operator fun invoke(): ZMResponse<Any> {
        return withContext(Dispatchers.IO) {
            try {
                val zmResponse = model.drivingApi.getLearningCourseCare(batchId)
                Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                // Toast the server message unless it is empty or mentions "接口"
                if (zmResponse.code != 200
                    && !TextUtils.isEmpty(zmResponse.msg)
                    && !zmResponse.msg.orEmpty().contains("接口")
                ) {
                    // The toast is posted through sHandler rather than shown here because this
                    // block runs on an IO thread.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                    }
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // HTTP errors and refused connections share one message, and timeouts and Gson
                // parse errors each get their own. Cancellation yields an empty message, and any
                // other throwable uses its own message or a fixed fallback.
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
                    is CancellationException->{
                        ""
                    }
                    else -> {
                        e.message ?: "No Message Error"
                    }
                }
                // Failures are reported as a response with code 110
                return@withContext ZMResponse<Any>(message, 110, null, null, null)
            }
        }
    }
}
