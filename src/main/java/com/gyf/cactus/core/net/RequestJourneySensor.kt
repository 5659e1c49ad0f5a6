/*
 * Uploads a journey's sensor URL to the driving API on the IO dispatcher. It returns the server's
 * response, or a code-110 response built from the caught error, so the caller never receives an
 * exception from this call.
 */
package com.gyf.cactus.core.net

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

internal suspend fun requestJourneySensor(
    model: CactusViewModel,
    journeyId: Int?,
    sensorUrl: String,
): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        // The body carries both values under these keys, and journeyId is put into the map even
        // when it is null.
        val requestBody =
            model.buildRequestBody(mapOf("journeyId" to journeyId, "sensorUrl" to sensorUrl))
        return@withContext try {
            val zmResponse = model.drivingApi.insertSensor(requestBody)
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // A non-200 code with a message shows a toast unless the text contains "接口"; the
            // response is returned either way.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)) {
                if (!(zmResponse.msg.orEmpty().contains("接口"))) CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(
                        CoreApp.CONTEXT,
                        zmResponse.msg
                    )
                }
            }
            zmResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d("zmResponse", "error = $throwable")
            // HTTP and connect failures share one message, and timeouts and parse errors each get
            // their own. Cancellation gets an empty message, and anything else uses its own
            // message or a fallback.
            val errorMsg = when (throwable) {
                is HttpException -> "网络连接失败，请稍后尝试"
                is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            ZMResponse(errorMsg, 110, null, null, null)
        }
    }
}
