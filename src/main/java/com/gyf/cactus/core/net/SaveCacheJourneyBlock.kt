/*
 * Builds a request block for an RxLaunchScope that uploads a CacheJourney by calling
 * drivingApi.saveJourney on the IO dispatcher. Non-200 responses that carry a message are toasted
 * through the app's handler. Any thrown error is caught and turned into a ZMResponse, so the
 * request lambda returns a response instead of throwing.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.RxLaunchScope
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.bean.CacheJourney
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.JsonUtils
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SaveCacheJourneyBlock(
    private val journey: CacheJourney,
    private val request: StepRequest
) : (RxLaunchScope<ZMResponse<Any>>) -> Unit {
    override fun invoke(scope: RxLaunchScope<ZMResponse<Any>>) {
        scope.onRequest {
            withContext(Dispatchers.IO) {
                val rep = Gson().toJson(journey)
                // The journey goes through JSON and back so that its fields become a generic
                // key-value map, which is the form createBody takes.
                val params = JsonUtils.fromJson(rep, Map::class.java) as Map<Any, Any>
                val body = request.createBody(params)
                return@withContext try {
                    val response = request.drivingApi.saveJourney(body)
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // The toast is shown only when the code is not 200, the message is non-empty
                    // and the message lacks the given substring; a 200 response returns silently.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // Posting hands the toast from the IO thread to the handler's thread.
                        CoreApp.instance.sHandler.post {
                            showToast(CoreApp.instance, response.msg)
                        }
                    }
                    response
                } catch (connectException: Throwable) {
                    connectException.printStackTrace()
                    Log.d("zmResponse", "error = $connectException")
                    // Network and parse errors map to fixed messages, cancellation maps to an
                    // empty message, and any other error uses its own message or a fallback.
                    val message = when (connectException) {
                        is HttpException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is ConnectException -> "网络连接失败，请稍后尝试"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> connectException.message ?: "No Message Error"
                    }
                    // A caught error comes back as code 110 with the mapped message and null in
                    // the remaining fields.
                    ZMResponse(message, 110, null, null, null)
                }
            }
        }
        scope.onSuccess() {

        }
        scope.onError {
        }
    }
}
