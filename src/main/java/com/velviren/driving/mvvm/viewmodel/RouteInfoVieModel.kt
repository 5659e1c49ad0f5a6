/*
 * Sends a complaint, made of an id and content, to the driving API on the IO dispatcher and
 * reports the outcome as a one-shot Boolean event. Thrown errors are caught and turned into a
 * response with code 110 and a readable message. Callers observe complainResult instead of getting
 * a return value.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.ShowMessageRunnable
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RouteInfoVieModel : BaseViewModel() {

    /**
     * Gets one value per requestComplain call: the response's success field from onSuccess, or
     * false from onError.
     */
    val complainResult = SingleEventChannel<Boolean>()

    fun requestComplain(id: String?, content: String?) {
        rxLaunch<ZMResponse<Any>>(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    // Null arguments are sent as empty strings, so both keys are always present.
                    val params = mapOf("id" to (id ?: ""), "content" to (content ?: ""))
                    val body = requestBody(params)
                    try {
                        val zmResponse = drivingApi.appeal(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // A prompt is posted only when the code is not 200 and the message is
                        // non-empty and lacks the marker text; the response is returned either
                        // way.
                        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg?.contains("接口") != true) {
                            // 统一弹出提示信息
                            CoreApp.CONTEXT.sHandler.post(ShowMessageRunnable(zmResponse))
                            return@withContext zmResponse
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val msg: String
                        // For example, a SocketTimeoutException gives the message "网络连接超时", and
                        // cancellation gives an empty message.
                        when (e) {
                            is HttpException, is ConnectException -> {
                                msg = "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                msg = "网络连接超时"
                            }
                            is JsonParseException -> {
                                msg = "数据解析异常"
                            }
                            is CancellationException -> {
                                msg = ""
                            }
                            else -> {
                                msg = e.message ?: "No Message Error"
                            }
                        }
                        // Every throwable from the request is caught, so the block returns this
                        // response instead of throwing.
                        ZMResponse(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    complainResult.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    complainResult.send(false)
                }
            }
        }
    }
}
