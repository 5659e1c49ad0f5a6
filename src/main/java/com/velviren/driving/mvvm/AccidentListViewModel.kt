/*
 * Loads a paged accident list for a given type and publishes each result through one
 * SingleLiveEvent. requestList always fetches the first page, and requestMoreList fetches the next
 * one. Both methods run the network call on the IO dispatcher. Errors from the call are turned
 * into a failed ZMResponse, and any failure publishes null. The page counter is shared by both
 * methods: requestMoreList advances it before it sends a request and moves it back when that
 * request fails.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AccidentListBean
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.toast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AccidentListViewModel : BaseViewModel() {
    /**
     * Holds the last page number requested. requestList resets it and requestMoreList raises it by
     * one for each call.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Both methods write here, so observers get first-page and later-page data through the same
     * value, and null after any failure.
     */
    val accidentList = SingleLiveEvent<AccidentListBean>()

    fun requestList(type: String) {
        // Resets paging so requestMoreList continues from page 1.
        page = 1
        // The block catches every Throwable from queryAccidents and returns a ZMResponse instead.
        // Those failures therefore reach onSuccess as unsuccessful responses rather than onError.
        viewModelScope.rxLaunch<ZMResponse<AccidentListBean>> {
            block = {
                withContext(Dispatchers.IO) {
                    val params = hashMapOf(
                        "type" to type,
                        "page" to 1,
                        "pageSize" to pageSize
                    )
                    // requestBody runs outside the try, so an exception here is not converted and
                    // propagates out of block.
                    val body = requestBody(params)
                    try {
                        val response = drivingApi.queryAccidents(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // 508: token expired
                        if (response.code == 508) {
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (response.code != 200) {
                            // A message is toasted only if it is non-empty and lacks the given
                            // substring. The toast is posted through sHandler rather than shown
                            // directly from the IO block.
                            if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    CoreApp.CONTEXT.toast(response.msg)
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Maps the exception type to a fixed user message. A cancellation maps to
                        // an empty message, and any other exception falls back to its own message
                        // or a default.
                        val msg = when (e) {
                            is HttpException, is ConnectException -> {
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
                                e.message ?: "No Message Error"
                            }
                        }
                        // Every caught Throwable except a cancellation is recorded as a fatal
                        // exception.
                        if (e !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // Builds a failed response with code 110, the chosen message and no data,
                        // which onSuccess receives in place of a server reply.
                        ZMResponse<AccidentListBean>(msg, 110, null, null, null)
                    }
                }
            }
            // Failed responses publish null, so observers see both successful and failed loads on
            // the same event.
            onSuccess = { zmResponse ->
                if (zmResponse.success) {
                    accidentList.value = zmResponse.data
                } else {
                    accidentList.value = null
                }
            }
            onError = {
                accidentList.value = null
            }
        }
    }

    fun requestMoreList(type: String) {
        // page is advanced before the request is sent. requestedPage keeps this call's own number
        // for the params and the rollback checks below.
        page++
        val requestedPage = page
        viewModelScope.rxLaunch<ZMResponse<AccidentListBean>> {
            block = {
                withContext(Dispatchers.IO) {
                    val params = hashMapOf(
                        "type" to type,
                        "page" to requestedPage,
                        "pageSize" to pageSize
                    )
                    val body = requestBody(params)
                    try {
                        val response = drivingApi.queryAccidents(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // 508: token expired
                        if (response.code == 508) {
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (response.code != 200) {
                            if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    CoreApp.CONTEXT.toast(response.msg)
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val msg = when (e) {
                            is HttpException, is ConnectException -> {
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
                                e.message ?: "No Message Error"
                            }
                        }
                        if (e !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        ZMResponse<AccidentListBean>(msg, 110, null, null, null)
                    }
                }
            }
            // Rolls back only if no later call has moved page since this one. For example, with
            // page at 2 this call sets 3; on failure page returns to 2. If another requestMoreList
            // has already set page to 4, it stays at 4.
            onSuccess = { zmResponse ->
                if (!zmResponse.success && page == requestedPage) page = requestedPage - 1
                if (zmResponse.success) {
                    accidentList.value = zmResponse.data
                } else {
                    accidentList.value = null
                }
            }
            // Applies the same guarded rollback for exceptions that escape block, such as one
            // thrown from requestBody.
            onError = {
                if (page == requestedPage) page = requestedPage - 1
                accidentList.value = null
            }
        }
    }
}
