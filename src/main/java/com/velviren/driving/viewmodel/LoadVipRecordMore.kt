/*
 * Requests one page of VIP records on the IO dispatcher, using the view model's page and pageSize.
 * The result always comes back as a ZMResponse. Any exception thrown inside the try is caught and
 * turned into a response whose message depends on the exception type. A non-200 reply that has a
 * message is shown as a toast through CoreApp's handler.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun UserViewModel.loadVipRecordMore(): ZMResponse<VipRecordResponse> = withContext(Dispatchers.IO) {
    try {
        val map = mutableMapOf<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        val jsonBody = requestBody(map)
        // Receives page and pageSize directly as arguments.
        val zmResponse = userApi.getVipList(page, pageSize)

        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")

        // Messages that mention the interface are not shown to the user
        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains(other = "接口")) {
            // This runs on an IO thread, so the toast is posted through sHandler rather than shown
            // here.
            CoreApp.CONTEXT.sHandler.post {
                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
            }
        }

        return@withContext zmResponse
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("zmResponse", "error = ${throwable}")
        // For example, a SocketTimeoutException gives "网络连接超时". An exception without a message
        // falls back to "No Message Error".
        return@withContext ZMResponse<VipRecordResponse>(
            when (throwable) {
                is HttpException,
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            },
            110,
            null,
            null,
            null
        )
    }
}
