/*
 * Fetches un-learned course videos of one type without throwing. The type goes into a request body
 * for getUnlearned, and the reply is returned unchanged. A failed reply with a usable message also
 * posts a toast to sHandler, and any exception becomes a response with code 110 and no data.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import okhttp3.RequestBody
import retrofit2.HttpException

internal class CoreCourseUnLearnRequest(private val model: CourseCenterViewModel,private val type: Int) {
    suspend operator fun invoke(): ZMResponse<CoreCourseVideoBean?>{
        return try {
            val map = mapOf("type" to type)
            val requestBody: RequestBody = model.requestBody(map)
            val zmResponse = model.courseApi.getUnlearned(requestBody)
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // Only non-200 replies with a non-empty message that lacks 接口 are toasted; for
            // example, code 500 with msg "busy" shows a toast.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(CoreCourseUnLearnMsgToast(zmResponse))
            }
            zmResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // HttpException and ConnectException share one text, cancellation maps to an empty
            // string, and unknown errors fall back to their own message.
            val msg = when {
                (throwable is HttpException) || (throwable is ConnectException) -> "网络连接失败，请稍后尝试"
                throwable is SocketTimeoutException -> "网络连接超时"
                throwable is JsonParseException -> "数据解析异常"
                throwable is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            // This reply carries the mapped text as msg and code 110, and no toast is posted for
            // it.
            ZMResponse<CoreCourseVideoBean?>(msg, 110, null, null, null)
        }
    }
}
