/*
 * Loads the safety-question configuration and submits safety-observation answers, publishing each
 * result as a one-shot event. Each request runs on the IO dispatcher inside rxLaunch. A non-200
 * code posts the server message as a toast on the app handler. A thrown error becomes a ZMResponse
 * with code 110 and a message chosen by exception type. The success and error callbacks then
 * launch a coroutine in viewModelScope that sends the result, or a fallback, into configChannel or
 * answerChannel.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.SafeQuestionConfig
import com.gyf.cactus.core.bean.dto.SafetyObservationDTO
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class BBSViewModel : BaseViewModel() {

    /**
     * Receives the config list, or null when the request failed or response.success was false.
     */
    var configChannel: SingleEventChannel<List<SafeQuestionConfig>> = SingleEventChannel()

    /**
     * Receives true only for a successful answer whose data is true, and false in every other
     * case.
     */
    var answerChannel: SingleEventChannel<Boolean> = SingleEventChannel()

    /**
     * Returns nothing; the outcome arrives on configChannel instead.
     */
    fun requestBBSConfig() {
        viewModelScope.rxLaunch<ZMResponse<List<SafeQuestionConfig>>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val api = drivingApi.getSafetyQuestion()
                        val list = api
                        Log.d("zmResponse", "TypeToken = ${list.code}")
                        // Only a non-200 code can raise a toast. The response is still returned
                        // unchanged, so the callbacks decide the outcome by response.success.
                        if (list.code != 200) {
                            // An empty message, or one containing the given substring, is not
                            // shown.
                            if (!TextUtils.isEmpty(list.msg) && !list.msg.orEmpty()
                                    .contains("接口")
                            ) {
                                // Show the server message as a toast through the app handler
                                CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, list.msg) }
                            }
                        }
                        list
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // HttpException and ConnectException share one message. Timeouts and JSON
                        // parse errors each get their own, and cancellation gets an empty string.
                        // Anything else uses its own message, or "No Message Error" when that is
                        // null.
                        val errorMsg = when (e) {
                            is HttpException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is ConnectException -> {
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
                            else -> {
                                e.message?:"No Message Error"
                            }
                        }
                        // Because Throwable is caught here, the block yields a built response with
                        // code 110 and null remaining fields instead of throwing.
                        ZMResponse(
                            errorMsg,
                            110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            onSuccess= { response ->
                viewModelScope.launch {
                    // send suspends, so it is wrapped in launch. An unsuccessful response yields
                    // null, the same value the error path sends.
                    configChannel.send(if (response.success) response.data else null)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Listeners get null for any failure and cannot tell which kind it was.
                    configChannel.send(null)
                }
            }
        }
    }

    /**
     * The DTO may be null and is passed to the API as is. The outcome arrives on answerChannel as
     * a Boolean.
     */
    fun safetyObservationAnswer(safetyObservationDTO: SafetyObservationDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val api = drivingApi.answerSafetyObservation(safetyObservationDTO)
                        val list = api
                        Log.d("zmResponse", "TypeToken = ${list.code}")
                        // Same toast rule as in requestBBSConfig: non-200, non-empty, and without
                        // the given substring.
                        if (list.code != 200) {
                            if (!TextUtils.isEmpty(list.msg) && !list.msg.orEmpty()
                                    .contains("接口")
                            ) {
                                // Show the server message as a toast through the app handler
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(
                                        CoreApp.CONTEXT,
                                        list.msg
                                    )
                                }
                            }
                        }
                        list
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val errorMsg = when (e) {
                            is HttpException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is ConnectException -> {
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
                            else -> {
                                e.message?:"No Message Error"
                            }
                        }
                        // Built the same way as the error response in requestBBSConfig.
                        ZMResponse(
                            errorMsg,
                            110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            onSuccess = { response ->
                viewModelScope.launch {
                    // For example, success with data null gives false, and success with data true
                    // gives true. A response without success always gives false.
                    answerChannel.send(if(response.success) response.data?: false else false)
                }
            }
            onError = {
                viewModelScope.launch {
                    // An error sends false, the same value as a rejected answer.
                    answerChannel.send(false)
                }
            }
        }
    }
}
