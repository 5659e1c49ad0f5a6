/*
 * Records the request time, builds a body from param and sends it to fetchDisasterWeather on the
 * IO dispatcher. The returned data becomes the weatherList of a new StartBean. A non-200 response
 * with a message is toasted, and a Throwable from the fetch becomes a fallback response.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import cn.hutool.core.date.DateTime
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.StartBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class DisasterWeatherLoader(private val request: StepRequest, private val param:Map<String, Any?>) : suspend () -> StartBean? {

    override suspend fun invoke(): StartBean? = withContext(Dispatchers.IO) {
        // The time is saved before the call, so it is recorded even when the fetch fails.
        MainManager.saveRequestTime(DateTime.now().time)
        // The body is built outside the try, so an exception from buildRequestBody propagates
        // instead of producing a fallback.
        val body = request.buildRequestBody(param)
        val temp = try {
            val zmResponse = request.drivingApi.fetchDisasterWeather(body)
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code != 200) {
                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    CoreApp.instance.sHandler.post {
                        CoreApp.instance.showToast(zmResponse.msg)
                    }
                }
            }
            zmResponse
        } catch (ex: Throwable) {
            ex.printStackTrace()
            Log.d("zmResponse", "error = $ex")
            // The fallback's message is chosen by exception type, and cancellation leaves it
            // empty.
            ZMResponse(
                when (ex) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> ex.message ?: "No Message Error"
                },
                110,
                null,
                null,
                null
            )
        }
        // A new StartBean is returned even after a failure, so callers must inspect weatherList
        // rather than test the result for null.
        return@withContext StartBean().apply {
            weatherList = temp.data
        }
    }
}
