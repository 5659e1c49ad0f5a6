/*
 * Requests the license certificate list on the IO dispatcher for the view model's current page and
 * pageSize, and returns the reply as a ZMResponse. A server reply with an error code and a message
 * is shown as a toast. A thrown exception is caught and turned into a ZMResponse with a readable
 * msg, code 110 and null data.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.loadLicenseMore(): ZMResponse<CoreCourseLicenseBean> =
    withContext(Dispatchers.IO) {
        runCatching {
            val params = mapOf(
                "page" to page,
                "pageSize" to pageSize
            )
            val resp = courseApi.getCertificateList(requestBody(params))
            Log.d("zmResponse", "TypeToken = ${resp.code}")
            // Example: code 500 with msg "busy" posts a toast. Code 200, an empty msg, or a msg
            // containing "接口" shows nothing.
            if (resp.code != 200 && !TextUtils.isEmpty(resp.msg) && !resp.msg.orEmpty().contains("接口")) {
                CoreApp.CONTEXT.sHandler.post(ResponseToastRunnable(resp))
            }
            return@runCatching resp
        }.getOrElse { error ->
            error.printStackTrace()
            Log.d("zmResponse", "error = $error")

            // Retrofit throws HttpException for a non-2xx status, so it is reported with the same
            // text as a refused connection.
            val msg = when {
                error is HttpException || error is ConnectException -> {
                    "网络连接失败，请稍后尝试"
                }

                error is SocketTimeoutException -> {
                    "网络连接超时"
                }

                error is JsonParseException -> {
                    //数据解析异常
                    "数据解析异常"
                }

                // On the JVM, kotlinx coroutine cancellation uses this same exception class, so a
                // cancelled request lands here and gets an empty message.
                error is CancellationException -> {
                    ""
                }

                else -> {
                    // Any other exception uses its own message, or a fixed text when it has none.
                    error.message ?: "No Message Error"
                }
            }
            // Only msg and code 110 are kept, so callers cannot see the original exception.
            ZMResponse<CoreCourseLicenseBean>(msg, 110, null, null, null)
        }
    }
