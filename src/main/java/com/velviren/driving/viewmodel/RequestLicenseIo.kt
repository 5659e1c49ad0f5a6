/*
 * Requests one page of the certificate list on Dispatchers.IO, sending the model's current page
 * and pageSize through requestBody. A server reply is returned unchanged. Any Throwable is caught,
 * logged and replaced by a locally built ZMResponse with a mapped message, so callers inspect the
 * code rather than handle exceptions.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.requestLicenseIo(): ZMResponse<CoreCourseLicenseBean> {
    return withContext(Dispatchers.IO) {
        try {
            // page and pageSize are read once, when the call starts, so changing them mid-request
            // affects only the next call.
            val param = mapOf(
                "page" to page, "pageSize" to pageSize
            )
            val licenseBody = requestBody(param)
            val response = courseApi.getCertificateList(licenseBody)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                    "接口"
                )
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                }
            }
            return@withContext response
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // Connection and HTTP errors share one message, and timeouts and JSON parse failures
            // each get their own. Cancellation maps to an empty string. Anything else falls back
            // to the throwable's own message or a fixed default.
            val errorMsg = when (throwable) {
                is HttpException -> {
                    "网络连接失败，请稍后尝试"
                }

                is ConnectException -> {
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
                    throwable.message ?: "No Message Error"
                }
            }
            // Failures are wrapped in a local response with code 110
            return@withContext ZMResponse<CoreCourseLicenseBean>(errorMsg, 110, null, null, null)
        }
    }
}
