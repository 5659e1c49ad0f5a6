/*
 * Loads the accident index list through getAccidentIndex and turns every outcome into a response
 * instead of an exception. A reply is returned unchanged, and a suitable failure message is
 * toasted through sHandler. A thrown error is logged, mapped by type to a short user-facing text,
 * and wrapped in a code-110 response with null data.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class CourseIndexRequest(private val model: CourseCenterViewModel) {
    suspend operator fun invoke(): ZMResponse<List<AccidentHome>?>{
        return try {
            val zmResponse = model.courseApi.getAccidentIndex()
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // Empty messages and messages containing 接口 are not toasted, and a 200 reply never
            // shows a toast.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(CourseIndexMsgToast(zmResponse))
            }
            zmResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // Order matters only for readability, since these exception types do not overlap; any
            // other error uses its own message.
            val msg = when {
                (throwable is HttpException) || (throwable is ConnectException) -> "网络连接失败，请稍后尝试"
                throwable is SocketTimeoutException -> "网络连接超时"
                throwable is JsonParseException -> "数据解析异常"
                throwable is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            ZMResponse<List<AccidentHome>?>(msg, 110, null, null, null)
        }
    }
}
