/*
 * Fills a LaunchBuilder so that it uploads one location fix. The block runs on the IO dispatcher
 * and builds a map of the user id, the speed, the address and the WGS84 coordinates. The view
 * model turns that map into a request body, which is sent to drivingApi.uploadCoordinate. A reply
 * whose code is not 200 and whose message is non-empty and lacks 接口 gets a toast runnable posted
 * to the app handler. Any throwable becomes a ZMResponse with code 110 and a type-specific
 * message. The builder's onSuccess and onError are both assigned here, after the block.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.keepDecimals
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.driving.prefs.DrivingPreferences
import retrofit2.HttpException

/**
 * 上传坐标
 */
internal class UploadCoordinateLaunch(
    private val location: AMapLocation,
    private val address: String,
    private val wgs84: DoubleArray,
    private val viewModel: CactusViewModel
) : (LaunchBuilder<ZMResponse<Any>>) -> Unit {
    /**
     * This only assigns fields on the builder; because block is a lambda, no request is sent until
     * something invokes it.
     */
    override fun invoke(builder: LaunchBuilder<ZMResponse<Any>>) {
        builder.block = {
            withContext(Dispatchers.IO) {
                // speed is converted from m/s to km/h and kept to two decimals
                val json: Map<String, Any> =
                    mapOf(
                        "userId" to DrivingPreferences.userId,
                        "speed" to (location.speed * 3.6f).keepDecimals(2).toFloat(),
                        "place" to address,
                        "latitude" to wgs84[0],
                        "longitude" to wgs84[1]
                    )
                // wgs84 must hold latitude at index 0 and longitude at index 1.
                val body = viewModel.buildRequestBody(json)
                try {
                    val response = viewModel.drivingApi.uploadCoordinate(body)
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // Both conditions must hold: for example, code 500 with msg "timeout" posts
                    // the toast, while code 500 with an empty msg, or with a msg containing 接口,
                    // posts nothing.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg)) {
                        if (!response.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post(UploadCoordinateToastRunnable(response))
                        }
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    // Every throwable is caught here, CancellationException included, and that one
                    // maps to an empty message; HttpException and ConnectException share the
                    // connection-failure text.
                    val message = when (e) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // The synthetic response carries code 110, the chosen message and null for the
                    // other three fields, so the block always yields a ZMResponse instead of
                    // throwing.
                    ZMResponse<Any>(message, 110, null, null, null)
                }
            }
        }
        builder.onSuccess = {
        }
        builder.onError = {
        }
    }
}
