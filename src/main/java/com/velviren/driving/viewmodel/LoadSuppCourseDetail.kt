/*
 * Fetches one page of supplementary course detail on the IO dispatcher and hands back a ZMResponse
 * even when the call throws. The view model's page and pageSize plus the given suppId form the
 * request body for courseApi.getSuppDetail. Non-200 replies that carry a message are toasted
 * through the app handler, and any thrown error becomes a code-110 response with a message.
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

suspend fun CourseCenterViewModel.loadSuppCourseDetail(suppId: Int?): ZMResponse<CoreCourseResultV2> {
    return withContext(Dispatchers.IO) {
        // suppId may be null and is put into the map as is.
        val params = mapOf(
            "page" to page,
            "pageSize" to pageSize,
            "suppId" to suppId
        )
        val requestBody = requestBody(params)
        try {
            //成功接口返回结果
            val zmResponse = courseApi.getSuppDetail(requestBody)
            Log.d("zmResponse","TypeToken = "+zmResponse.code)
            // Toast only for a non-200 code with a non-empty message lacking 接口; code 500 with
            // message "x" toasts, while code 200 never does.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) &&!zmResponse.msg.orEmpty().contains("接口")) {
                // Posted to sHandler so ToastUtils runs on that handler's looper instead of this
                // IO thread.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                }
            }
            zmResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
           Log.d("zmResponse","error = "+throwable)
            //失败接口
            val errorMsg = when (throwable) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            // Code 110 with errorMsg first and the other three fields null.
            ZMResponse(errorMsg, 110, null, null, null)
        }
    }
}
