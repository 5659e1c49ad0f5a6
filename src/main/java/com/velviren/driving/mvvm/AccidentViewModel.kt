/*
 * Loads accident configuration lists and details, and uploads the cached accident JSON, each
 * publishing its result to one SingleLiveEvent. Every request runs on Dispatchers.IO inside
 * rxLaunch and follows the same path. A code 508 reply triggers onTokenExpired and is returned as
 * is. Other non-200 replies with a message may raise a toast. Any exception thrown by the API call
 * is turned into a fallback response with code 110. Observers receive null, or false for uploads,
 * whenever the reply is not successful.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AccidentDetailEntity
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import com.velviren.driving.manager.AccidentCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AccidentViewModel : BaseViewModel(){
    // 事故配置列表
    val accidentList = SingleLiveEvent<List<AccidentEntity>>()

    // 事故配置详情
    val accidentDetail = SingleLiveEvent<AccidentDetailEntity>()
    // 上传结果
    val uploadResult = SingleLiveEvent<Boolean>()

    /**
     * 获取事故配置列表
     */
    fun requestAccidentConfig(type: Int) {
        // Running in viewModelScope ties the request to this view model, so clearing it cancels
        // the call.
        rxLaunch<ZMResponse<List<AccidentEntity>>>(viewModelScope) {
             block {
                 withContext(Dispatchers.IO) {
                     try {
                         val response = drivingApi.getAccidentTypes(type)
                         Log.d("zmResponse", "TypeToken = " + response.code)
                         // This check comes before the toast check, so an expired token returns
                         // early without also showing a toast. The reply still reaches onSuccess.
                         if (response.code == 508) {
                             // token过期
                             CoreApp.CONTEXT.onTokenExpired()
                             return@withContext response
                         }
                         // A toast needs a non-200 code, a non-empty message, and a message
                         // without "接口". For example, code 500 with message "x" is shown, while
                         // code 200 is never shown.
                         if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                             // This code runs on an IO thread, so the toast is posted to the app's
                             // handler rather than shown directly.
                             CoreApp.CONTEXT.sHandler.post {
                                 ToastUtils.show(CoreApp.CONTEXT, response.msg)
                             }
                         }
                         response
                     } catch (e: Throwable) {
                         e.printStackTrace()
                         Log.d("zmResponse", "error = " + e)
                         // Each exception maps to a user-facing message. A SocketTimeoutException
                         // gives the timeout text, a cancellation gives an empty string, and an
                         // unknown error with a null message gives "No Message Error".
                         val msg = when (e) {
                             is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                             is SocketTimeoutException -> "网络连接超时"
                             is JsonParseException -> "数据解析异常"
                             is CancellationException -> ""
                             else -> e.message ?: "No Message Error"
                         }
                         // 异常上报
                         if (e !is CancellationException) {
                             AGConnectCrash.getInstance().recordFatalException(e)
                         }
                         // Returning a response instead of rethrowing means failures reach
                         // onSuccess like a server reply, carrying the mapped message and null
                         // data.
                         ZMResponse<List<AccidentEntity>>(msg, 110, null, null, null)
                     }
                 }
            }
            onSuccess {
                // An unsuccessful reply still sets a value (null), so observers get an event for
                // failures as well as results.
                if (it.success) {
                    accidentList.setValue(it.data)
                } else {
                    accidentList.setValue(null)
                }
            }
            // This also emits null, so the UI can treat errors raised outside the try the same way
            // as failed replies.
            onError {
                accidentList.setValue(null)
            }
        }
    }

    /**
     * 获取事故配置详情
     */
    fun requestAccidentConfigDetail(type: Int, id: Int) {
        rxLaunch<ZMResponse<AccidentDetailEntity>>(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        // The detail is looked up by both the configuration type and the item id.
                        val response = drivingApi.getAccidentInfo(type, id)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            // token过期
                            CoreApp.CONTEXT.onTokenExpired()
                            return@withContext response
                        }
                        // The toast filter and the 508 handling are identical to those used for
                        // the list request.
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = " + e)
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // 异常上报
                        if (e !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // This fallback has the same shape as the list one, with no detail data.
                        ZMResponse<AccidentDetailEntity>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                if (it.success) {
                    // On success the observer gets the detail entity, which may be null if the
                    // reply has no data.
                    accidentDetail.setValue(it.data)
                } else {
                    accidentDetail.setValue(null)
                }
            }
            onError {
                accidentDetail.setValue(null)
            }
        }
    }

    /**
     * 上传事故json
     */
    fun uploadAccidentJson(type: String) {
        rxLaunch<ZMResponse<Any>>(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    // The body is built outside the try. An exception in buildUploadJson or
                    // requestBody therefore leaves the block directly instead of becoming the code
                    // 110 fallback.
                    val body = requestBody(mapOf("jsonData" to AccidentCache.buildUploadJson(type)))
                    try {
                        // The server receives a single "jsonData" field holding the JSON that
                        // AccidentCache builds for the given type.
                        val response = drivingApi.addAccident(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            // token过期
                            CoreApp.CONTEXT.onTokenExpired()
                            return@withContext response
                        }
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = " + e)
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // 异常上报
                        if (e !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // ZMResponse<Any> is used because the upload reply carries no data that
                        // this view model reads.
                        ZMResponse<Any>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Only the success flag is forwarded; any data in the reply is ignored.
                uploadResult.setValue(it.success)
            }
            onError {
                // Errors that escape the block are reported to observers as a failed upload.
                uploadResult.setValue(false)
            }
        }
    }

}
