/*
 * Sends journey data to the driving backend and reports the outcome through a LiveData event.
 * insertJourney builds a Retrofit service for the given token and serializes the bean to a map on
 * the IO dispatcher. It posts that map and turns caught request failures into a local response
 * with code 110. The launched job's success or error callback then writes insertResult.
 */
package com.velviren.driving.debug.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.mvvm.base.BaseViewModel
import app.network.api.DrivingApi
import app.device.JsonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.HttpException

class DebugViewModel : BaseViewModel() {

    /**
     * Gets one Boolean per insertJourney call: the response's success flag, or false when the job
     * reports an error.
     */
    val insertResult = SingleLiveEvent<Boolean>()

    // Uploads the journey data and publishes whether the request succeeded.
    fun insertJourney(data: UploadBean?, token: String?) {
        // A null token becomes an empty string, and a new Retrofit instance and service are built
        // on every call.
        RetrofitHolder.buildRetrofit("/love-driving/", token ?: "")
            .create(DrivingApi::class.java)
            .let { facade ->
                viewModelScope.rxLaunch<ZMResponse<Int>> {
                    block {
                        withContext(Dispatchers.IO) {
                            val json = Gson().toJson(data)
                            // The bean goes through JSON into a generic map that requestBody
                            // encodes; these steps come before the try, so their failures never
                            // become a code-110 response.
                            val dataMap = JsonUtils.fromJsonOrNull(json, Map::class.java)
                            val mapBody: RequestBody = requestBody(dataMap as Map<Any, Any>)
                            try {
                                val response = facade.insertJourney(mapBody)
                                Log.d("zmResponse", "TypeToken = ${response.code}")
                                // Show server messages, except those mentioning the API itself.
                                if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                                    && !response.msg.orEmpty().contains("接口")
                                ) {
                                    // The block runs on Dispatchers.IO, so the toast is posted
                                    // through the app's handler and not shown here.
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.show(CoreApp.CONTEXT, response.msg)
                                    }
                                }
                                response
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                Log.d("zmResponse","error = $e")
                                // Maps the caught error to a message; a cancellation gives an
                                // empty one.
                                val msg = when (e) {
                                    is HttpException,
                                    is java.net.ConnectException -> "网络连接失败，请稍后尝试"
                                    is java.net.SocketTimeoutException -> "网络连接超时"
                                    is com.google.gson.JsonParseException -> "数据解析异常"
                                    is CancellationException -> ""
                                    else -> e.message ?: "No Message Error"
                                }
                                // Returning this instead of rethrowing sends request failures to
                                // onSuccess, where success decides the result.
                                ZMResponse<Int>(msg, 110, null, null, null)
                            }
                        }
                    }
                    onSuccess {
                        insertResult.value = it.success
                    }
                    onError {
                        insertResult.value = false
                    }
                }
            }
    }
}
