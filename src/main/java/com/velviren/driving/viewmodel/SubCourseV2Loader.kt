/*
 * Fetches a page of the core course list on the IO dispatcher and hands back the response,
 * whatever its code. A non-200 reply may also raise a toast with its message. Any exception
 * becomes a failed ZMResponse with code 110 and a mapped message.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class SubCourseV2Loader(private val model: CourseCenterViewModel) {
    suspend fun load(): ZMResponse<CoreCourseResultV2> = withContext(Dispatchers.IO) {
        return@withContext try {
            model.run {
                // page and pageSize are read from the model at call time and type is fixed, so
                // page 2 with pageSize 10 sends page=2, pageSize=10, type=1.
                val params = mapOf("page" to page, "pageSize" to pageSize, "type" to 1)
                val response = courseApi.getCoreCourseList(requestBody(params))
                Log.d("zmResponse", "TypeToken = " + response.code)
                if (response.code != 200) {
                    // A toast appears only when the message is non-empty and lacks "接口".
                    if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // The toast is posted through CoreApp.CONTEXT.sHandler rather than shown
                        // from the IO thread.
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.showToast(
                                CoreApp.CONTEXT,
                                response.msg
                            )
                        }
                    }
                }
                // Non-200 responses are returned too, so the caller must check success.
                return@run response
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Known network and parse errors get fixed text, and cancellation gets an empty
            // message.
            val msg: String = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Only msg and code 110 are set, and the remaining three arguments are null.
            ZMResponse<CoreCourseResultV2>(msg, 110, null, null, null)
        }
    }
}
