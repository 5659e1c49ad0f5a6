/*
 * Loads question records from trafficApi with the same toast and error mapping as
 * RequestCollectSignBlock, but on the caller's dispatcher, since there is no withContext switch.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.loveddt.com.bean.TrafficErrorsBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RequestErrorBlock(private val viewModel: TrafficViewModel) {
    suspend operator fun invoke(): ZMResponse<List<TrafficErrorsBean>> {
        return try {
            val zmResponse = viewModel.trafficApi.getQuestionRecords()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            // A toast is posted for a non-200 reply with a non-empty msg free of that substring;
            // code 200 never toasts, whatever msg says.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                // Posted through sHandler rather than called inline, since the thread running this
                // call is not fixed here.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                }
            }
            // Non-200 replies are still returned as they are; only thrown errors are rewritten.
            zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // 针对不同异常做差异化提示
            val errMsg = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Cancellation gives an empty message here, so the caller gets code 110 without a
            // usable text.
            ZMResponse(errMsg, 110, null, null, null)
        }
    }
}
