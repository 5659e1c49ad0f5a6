/*
 * Calls the learning-complete endpoint on the IO dispatcher and returns a ZMResponse instead of
 * throwing. The result is either the server's own response or, when any Throwable is caught, one
 * built from a mapped error message and 110. A non-200 reply with a usable msg is also shown as a
 * toast.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun CourseCenterViewModel.requestLearningComplete(id: Int?): ZMResponse<String> = withContext(Dispatchers.IO) {
  try {
    val response = courseApi.learningComplete(id)
    Log.d("zmResponse", "TypeToken = ${response.code}")
    // The toast is skipped when msg is null or empty or contains 接口, and a code of 200 never shows
    // one.
    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
      // Posted through sHandler rather than shown directly from this IO-dispatcher coroutine.
      CoreApp.CONTEXT.sHandler.post {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
      }
    }
    response
  } catch (err: Throwable) {
    err.printStackTrace()
    Log.d("zmResponse", "error = $err")
    val errorMsg = when (err) {
      is HttpException,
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
        err.message ?: "No Message Error"
      }
    }
    ZMResponse(errorMsg, 110, null, null, null)
  }
}
