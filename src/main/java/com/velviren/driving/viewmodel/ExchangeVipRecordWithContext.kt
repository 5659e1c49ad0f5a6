/*
 * Fetches one page of VIP records from the user API on the IO dispatcher, using the page and page
 * size held on the shared UserViewModel. When the response code is not 200, its message is posted
 * as a toast through the app's handler and the response is still returned unchanged. A thrown
 * error is caught instead of propagating and is turned into a new ZMResponse built from a message
 * chosen by exception type, code 110 and nulls.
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
import okhttp3.RequestBody
import retrofit2.HttpException

internal class ExchangeVipRecordWithContext(
    private val viewModel: UserViewModel
) {

    suspend operator fun invoke(): ZMResponse<VipRecordResponse> = withContext(Dispatchers.IO) {
        try {
            val requestBody: RequestBody = viewModel.requestBody(
                mapOf("page" to viewModel.page, "pageSize" to viewModel.pageSize)
            )
            val response = viewModel.userApi.getVipRecord(viewModel.page, viewModel.pageSize)
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // Toast failure messages on the main thread, except those mentioning the API
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                // Posting through the handler moves the toast call off the IO worker thread that
                // this block runs on.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                }
            }
            return@withContext response
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Log.d("zmResponse", "error = $ex")
            // Connection, timeout and JSON parsing failures map to fixed user-facing strings,
            // cancellation maps to an empty message, and any other error falls back to its own
            // message or a default text.
            val msg = when (ex) {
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
                else -> ex.message ?: "No Message Error"
            }
            return@withContext ZMResponse<VipRecordResponse>(msg, 110, null, null, null)
        }
    }
}
