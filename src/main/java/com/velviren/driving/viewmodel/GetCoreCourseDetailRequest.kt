/*
 * Fetches the course detail for a category id and returns the server's ZMResponse or a locally
 * built failure one. It follows the certificate request's toast and error mapping, but without
 * withContext, so it runs on the caller's dispatcher.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.getCoreCourseDetailRequest(
    id: Int?
) =  try {
    // id may be null and is put into the map under categoryId unchanged.
    val body = requestBody(mapOf<String, Any?>(
        "categoryId" to id
    ))
    val response = courseApi.getCourseDetail(
        body
    )
    Log.d("zmResponse", "TypeToken = ${response.code}")
    // Same toast rule as the certificate request: non-200 code, a non-empty message, no 接口.
    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
        CoreApp.CONTEXT.sHandler.post {
            ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
        }
    }
    response
} catch (e: Throwable) {
    e.printStackTrace()
    Log.d("zmResponse", "error = ${e}")
    val msg = when (e) {
        is HttpException, is ConnectException -> {
            "网络连接失败，请稍后尝试"
        }
        is SocketTimeoutException -> {
            "网络连接超时"
        }
        is JsonParseException -> {
            "数据解析异常"
        }
        is CancellationException -> {
            ""
        }
        else -> {
            e.message ?: "No Message Error"
        }
    }
    // The explicit type argument gives the catch branch the same ZMResponse<CoreCourseDetailBean>
    // type as the try branch.
    ZMResponse<CoreCourseDetailBean>(msg,110,null, null,null)
}
