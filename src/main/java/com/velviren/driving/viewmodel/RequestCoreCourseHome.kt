/*
 * Sends type as a request body to getCategoryList and toasts server messages for non-200 codes.
 * Any thrown error becomes a ZMResponse whose message describes the failure.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Request the core course home data for [type].
 * Failures are turned into an error response with code 110.
 */
internal suspend fun CourseCenterViewModel.requestCoreCourseHome(type: Int): ZMResponse<CoreCourseVideoBean> =
    try {
        val body = requestBody(mapOf("type" to type))
        val response = courseApi.getCategoryList(body)
        Log.d("zmResponse", "TypeToken = "+response.code)
        // A toast appears only when the code isn't 200, msg is non-empty and msg lacks the
        // substring 接口. For example, code 500 with a plain message toasts, while code 200 never
        // does.
        if (response.code!=200&&!TextUtils.isEmpty(response.msg)&&!response.msg.orEmpty().contains("接口")){
            // Posting through sHandler runs the toast on that handler's thread instead of the IO
            // context.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(CoreApp.CONTEXT,response.msg)
            }
        }
        response

    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = "+e)
        // Known network and parse exceptions map to fixed messages, and cancellation gets an empty
        // message.
        val message = when (e) {
            is HttpException,
            is ConnectException -> "网络连接失败，请稍后尝试"

            is SocketTimeoutException -> "网络连接超时"

            is JsonParseException -> "数据解析异常"

            is CancellationException -> ""

            else -> e.message ?: "No Message Error"
        }

        // The remaining constructor arguments are null.
        ZMResponse(message, 110, null, null, null)
    }
