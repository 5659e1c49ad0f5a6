/*
 * Reports the app status of the given type on the IO dispatcher and returns a ZMResponse even when
 * the request throws. The toast rule and the error-to-message mapping match updateApiKeyJob. Any
 * thrown error is turned into a response with code 110.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报 app 状态，必要时提示用户
 */
internal suspend fun uploadAppStatusJob(model: CactusViewModel, type: String): ZMResponse<Any> = withContext(Dispatchers.IO) {
    try {
        // A null reply makes !! throw a NullPointerException. The catch below turns it into a
        // code-110 response carrying its message or the fallback text.
        val zmResponse = model.drivingApi.uploadAppStatus(type)!!
        android.util.Log.d("zmResponse", "TypeToken = " + zmResponse.code)
        // The user is warned only for a non-200 code with a non-empty message that does not
        // contain the excluded word.
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && (!zmResponse.msg.orEmpty().contains("接口"))) {
            CoreApp.CONTEXT.sHandler.post { ToastUtils.showToast(CoreApp.CONTEXT, zmResponse.msg) }
        }
        zmResponse
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        android.util.Log.d("zmResponse", "error = $throwable")
        val msg = when (throwable) {
            is retrofit2.HttpException, is java.net.ConnectException -> "网络连接失败，请稍后尝试"
            is java.net.SocketTimeoutException -> "网络连接超时"
            is com.google.gson.JsonParseException -> "数据解析异常"
            is java.util.concurrent.CancellationException -> ""
            else -> throwable.message ?: "No Message Error"
        }
        // Code 110 with null remaining fields lets callers treat every failure path through one
        // response type.
        com.velviren.core.network.ZMResponse(msg, 110, null, null, null)
    }
}
