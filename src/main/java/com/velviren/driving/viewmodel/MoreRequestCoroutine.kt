/*
 * Calls getAccidentVideo, toasts failure messages from the server, and turns any thrown error into
 * a fallback response instead of rethrowing it.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MoreRequestCoroutine(private val model: CourseCenterViewModel,private val body: RecordBody)
    : suspend (CoroutineScope) -> ZMResponse<AccidentDetail> {

    override suspend fun invoke(scope: CoroutineScope): ZMResponse<AccidentDetail> {
        return try {
            val response = model.courseApi.getAccidentVideo(body)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Toast failure messages on the main thread, except those mentioning "接口"
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口"))
               // For example, code 500 with msg "x" posts a toast, while code 200, an empty msg or
               // a msg containing 接口 posts nothing.
               CoreApp.CONTEXT.sHandler.post(MoreResponseToastRunnable(response))
            // The response is returned whatever its code; the toast is the only side effect of a
            // failure code.
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val errorMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Fallback response with the mapped message and 110; no toast is posted for thrown
            // errors.
            ZMResponse<AccidentDetail>(errorMsg, 110, null, null, null)
        }
    }

}
