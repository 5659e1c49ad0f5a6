/*
 * Fetches one page of VIP records on the IO dispatcher, using the view model's page and pageSize.
 * Errors thrown by the call are turned into a response rather than passed on. A reply whose code
 * is not 200 is still returned unchanged, but its message may first be posted as a toast. Each
 * caught error becomes a code-110 response with no data and a message chosen by the exception
 * type.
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

internal suspend fun UserViewModel.requestVipRecordMoreFetch(): ZMResponse<VipRecordResponse> {
    return withContext(Dispatchers.IO) {
        try {
            val jsonParams: MutableMap<String, Any?> = mutableMapOf()
            jsonParams["page"] = page
            jsonParams["pageSize"] = pageSize
            val requestBody = requestBody(jsonParams)
            val zmResponse = userApi.getVipRecord(page, pageSize)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                // The toast appears only when the message is non-empty and lacks a fixed keyword,
                // so a code-500 reply with an empty msg is returned with no toast.
                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    // The toast goes through the app's handler instead of being shown directly
                    // from this IO-dispatcher thread.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                    }
                }
            }
            zmResponse
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.d("zmResponse", "error = $t")
            // Every branch builds code 110 with null payload fields, and cancellation yields an
            // empty message instead of being rethrown.
            when (t) {
                is HttpException, is ConnectException -> ZMResponse(
                    "网络连接失败，请稍后尝试",
                    110, null, null, null
                )
                is SocketTimeoutException -> ZMResponse("网络连接超时", 110, null, null, null)

                is JsonParseException -> ZMResponse("数据解析异常", 110, null, null, null)
                is CancellationException -> ZMResponse("", 110, null, null, null)
                else -> ZMResponse(t.message ?: "No Message Error", 110, null, null, null)
            }
        }
    }
}
