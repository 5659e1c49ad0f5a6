/*
 * Fetches paged accident lists from drivingApi and publishes each outcome to accidentListChannel,
 * sending the response data on success and null otherwise. requestList restarts at page 1, while
 * requestMoreList moves page forward and moves it back again when that request fails. Both run the
 * call on Dispatchers.IO. Thrown errors become a ZMResponse with code 110 and a readable message.
 * Because page starts at 1, calling requestMoreList before requestList asks for page 2.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AccidentListBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AccidentListViewModel : BaseViewModel() {
    /**
     * Collectors get either the list bean or null, so a null does not say which kind of failure
     * happened.
     */
    val accidentListChannel = SingleEventChannel<AccidentListBean?>()
    /**
     * requestList sets this back to 1 and requestMoreList raises it by one before its request, so
     * it holds the latest page asked for.
     */
    private var page = 1
    private var pageSize = 20

    fun requestList(type: String) {
        page = 1
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    // The literal 1 here matches the reset of page above.
                    val requestBody = requestBody(
                        mapOf(
                            "type" to type,
                            "page" to 1,
                            "pageSize" to pageSize
                        )
                    )

                    try {
                        val response = drivingApi.queryAccidents(requestBody)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Shows a toast only when the code is not 200, msg is non-empty and msg
                        // lacks the literal text in the check. It is posted through sHandler
                        // because this code runs on an IO thread.
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg!!.contains(
                                "接口"
                            )
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(
                                    CoreApp.CONTEXT,
                                    response.msg
                                )
                            }
                        }
                        // Non-200 responses are still returned, and the callbacks decide through
                        // it.success.
                        response
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        // Maps the exception type to a user-facing message, and cancellation gets
                        // an empty one.
                        val errMsg = when (t) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> t.message ?: "No Message Error"
                        }
                        // The failure is returned as an ordinary response value rather than
                        // rethrown, with code 110 and null for the remaining fields.
                        ZMResponse<AccidentListBean>(
                            errMsg,
                            110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }

            // Sends from a new coroutine because channel send can suspend.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        accidentListChannel.send(it.data)
                    } else {
                        accidentListChannel.send(null)
                    }
                }
            }
            // Any error reaching this callback also reports null.
            onError = {
                viewModelScope.launch {
                    accidentListChannel.send(null)
                }
            }
        }
    }

    fun requestMoreList(type: String) {
        page+=1
        // Captured so the callbacks compare against the page this call asked for, not a value
        // changed by a later call.
        val requestedPage = page
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    val requestBody = requestBody(
                        mapOf(
                            "type" to type,
                            "page" to requestedPage,
                            "pageSize" to pageSize
                        )
                    )

                    try {
                        val response = drivingApi.queryAccidents(requestBody)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg!!.contains(
                                "接口"
                            )
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(
                                    CoreApp.CONTEXT,
                                    response.msg
                                )
                            }
                        }
                        response
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        val errMsg = when (t) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> t.message ?: "No Message Error"
                        }
                        ZMResponse<AccidentListBean>(
                            errMsg,
                            110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }

            // Rolls back only if no newer requestMoreList has moved page since. For example, a
            // failed page 3 request with page still 3 resets it to 2, so the next call retries 3.
            // If page is already 4, it stays 4.
            onSuccess = {
                if (!it.success && page == requestedPage) page = requestedPage - 1
                viewModelScope.launch {
                    if (it.success) {
                        accidentListChannel.send(it.data)
                    } else {
                        accidentListChannel.send(null)
                    }
                }
            }
            // Applies the same guarded rollback on error, so a later requestMoreList asks for the
            // failed page again.
            onError = {
                if (page == requestedPage) page = requestedPage - 1
                viewModelScope.launch {
                    accidentListChannel.send(null)
                }
            }
        }
    }
}
