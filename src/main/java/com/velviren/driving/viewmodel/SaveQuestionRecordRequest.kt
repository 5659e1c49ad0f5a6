/*
 * A suspending request that saves one answer record. It builds a body from the three ids, calls
 * courseApi.saveTrafficRecord on the IO dispatcher and returns the response. Any throwable is
 * turned into a returned ZMResponse instead of being rethrown.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 保存答题记录
 */
internal class SaveQuestionRecordRequest(
    private val model: CourseCenterViewModel,
    private val trafficRegulationId: Int?,
    private val regulationOptionId: Int?, //选中的答案选项的id
    private val isRight: Int? //正确还是错误
) : suspend () -> ZMResponse<Any> {

    override suspend fun invoke(): ZMResponse<Any> {
        // The network call and request body creation run on the IO dispatcher, not on the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            try {
                val params = mapOf(
                    "trafficRegulationId" to trafficRegulationId,
                    "regulationOptionId" to regulationOptionId,
                    "isRight" to isRight
                )
                val body = model.requestBody(params)
                val response: ZMResponse<Any> =
                    model.courseApi.saveTrafficRecord(body)
                Log.d("zmResponse", "TypeToken = " + response.code)
                // Only a non-200 code with a non-empty msg is shown. Messages containing "接口" are
                // skipped: code 500 with "接口异常" shows nothing, while code 500 with any other text
                // is posted as a toast.
                if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post(SaveQuestionRecordMessage(response))
                }
                return@withContext response
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.d("zmResponse", "error = $throwable")
                val errorMsg: String
                // HttpException and ConnectException share one message, and cancellation maps to
                // an empty msg.
                errorMsg = when (throwable) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> throwable.message ?: "No Message Error"
                }
                // Failures come back as data with code 110 and the mapped message, so callers
                // never receive a thrown exception.
                return@withContext ZMResponse<Any>(errorMsg, 110, null, null, null)
            }
        }
    }
}
