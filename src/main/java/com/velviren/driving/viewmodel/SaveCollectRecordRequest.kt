/*
 * Calls trafficApi.saveCollectRecord on the IO dispatcher and always hands back a ZMResponse, so
 * callers never see an exception. A reply whose code is not 200 and whose message is non-empty and
 * lacks a fixed substring is shown to the user by posting a SaveCollectRecordToast to
 * CoreApp.CONTEXT.sHandler.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

private class SaveCollectRecordRequest(
    private val viewModel: TrafficViewModel,
    private val typeId: String?
) : suspend () -> ZMResponse<Any> {

    override suspend fun invoke(): ZMResponse<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // A null typeId reaches the API as an empty string.
                viewModel.trafficApi.saveCollectRecord(typeId ?: "").apply {
                    Log.d("zmResponse", "TypeToken = $code")
                    if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post(SaveCollectRecordToast(this))
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.d("zmResponse", "error = $throwable")
                // Maps the failure to user text: network and HTTP errors share one message, and
                // cancellation gets an empty one.
                val message = when (throwable) {
                    is HttpException,
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> throwable.message ?: "No Message Error"
                }
                // Code 110 marks a response built locally from a thrown error, with no data.
                ZMResponse(message, 110, null, null, null)
            }

        }

    }
}

/**
 * Shows the response's msg as a toast with the CoreApp context when the handler runs it.
 */
class SaveCollectRecordToast(private val response: ZMResponse<*>) : Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
