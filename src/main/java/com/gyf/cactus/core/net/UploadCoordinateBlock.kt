/*
 * Builds an RxLaunchScope request block that uploads one location fix. On the IO dispatcher it
 * assembles the stored user id, the speed, the address and the converted coordinate pair into a
 * map. It wraps that map with StepRequest.createBody and calls drivingApi.uploadCoordinate.
 * Non-200 responses with a message are toasted through the app handler, and any thrown error
 * becomes a ZMResponse, so the request never throws.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.RxLaunchScope
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import prefs.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class UploadCoordinateBlock(
    private val bdLocation: AMapLocation,
    private val gcj02ToBd09: DoubleArray,
    private val request: StepRequest
) : (RxLaunchScope<ZMResponse<Any>>) -> Unit {
    override fun invoke(scope: RxLaunchScope<ZMResponse<Any>>) {
        scope.onRequest {
            withContext(Dispatchers.IO) {
                // Latitude and longitude are read from index 0 and 1 of gcj02ToBd09, not from
                // bdLocation. A speed of 10 m/s is sent as 36.0.
                val params = mapOf(
                    "userId" to PreferenceStore.getUserId(),
                    // m/s to km/h
                    "speed" to bdLocation.speed * 3.6f,
                    "place" to bdLocation.address,
                    "latitude" to gcj02ToBd09[0],
                    "longitude" to gcj02ToBd09[1]
                )
                val body = request.createBody(params)
                return@withContext try {
                    val response = request.drivingApi.uploadCoordinate(body)
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // The toast rule is the same as for journeys: a non-200 code with a non-empty
                    // message that lacks the substring.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // The toast is posted because this code runs on an IO thread.
                        CoreApp.instance.sHandler.post {
                            showToast(CoreApp.instance, response.msg)
                        }
                    }
                    response
                } catch (connectException: Throwable) {
                    connectException.printStackTrace()
                    Log.d("zmResponse", "error = $connectException")
                    // Cancellation yields an empty message, and unknown errors fall back to their
                    // own message or a fixed default.
                    val message = when (connectException) {
                        is HttpException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is ConnectException -> "网络连接失败，请稍后尝试"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> connectException.message ?: "No Message Error"
                    }
                    // The failure is returned as a value with code 110 and null extra fields, so
                    // onRequest still completes with a ZMResponse.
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
