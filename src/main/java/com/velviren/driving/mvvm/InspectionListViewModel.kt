/*
 * Loads a paged list of inspections and publishes it through one SingleLiveEvent. requestList
 * restarts at page 1, while requestMoreList moves page forward. Both send page and pageSize to
 * drivingApi.queryInspections on the IO dispatcher, then publish the response data, or null on
 * failure. The two methods share the page counter, so a refresh started while a load-more is still
 * running changes what the later rollback check sees. Server messages reach the user through a
 * posted Runnable toast, and code 508 calls onTokenExpired.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.InspectionListBean
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class InspectionListViewModel : BaseViewModel() {

    /**
     * Both request paths share this event, so an observer gets first pages and later pages the
     * same way and gets null for any failed or unsuccessful response.
     */
    private val inspectionList: SingleLiveEvent<InspectionListBean> = SingleLiveEvent()

    fun getInspectionList() = inspectionList
    /**
     * Holds the last page requested: requestList resets it to 1 and requestMoreList increments it
     * before sending.
     */
    private var page = 1
    /**
     * Nothing here reassigns pageSize, so every request asks for 20 items.
     */
    private var pageSize = 20

    fun requestList() {
        page = 1
        val requestPage = page
        rxLaunch<ZMResponse<InspectionListBean>>(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    // requestPage is taken when requestList is called, not when this IO block
                    // runs.
                    val params =
                        mapOf(
                            "page" to requestPage,
                            "pageSize" to pageSize
                        )
                    val requestBody = requestBody(params)

                    try {
                        drivingApi.queryInspections(requestBody).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            // Code 508 only calls onTokenExpired. Any other non-200 code whose msg
                            // is non-empty and lacks the text "接口" is shown as a toast.
                            if (this.code == 508) {
                                CoreApp.CONTEXT.onTokenExpired()
                            } else if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                // The toast is posted as a Runnable through sHandler rather than
                                // shown directly from the IO dispatcher.
                                CoreApp.CONTEXT.sHandler.post(ShowRequestMessage(this))
                            }
                        }
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d(
                            "zmResponse",
                            "error = $error"
                        )

                        // Known network and parse errors map to fixed user text, and cancellation
                        // maps to an empty message. Every other caught error is still recorded below.
                        val errorMessage = when (error) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        // Only cancellation skips recordFatalException, so an ordinary timeout or
                        // HTTP error is still reported as fatal.
                        if (error !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(error)
                        }
                        // The error becomes a response with code 110, the mapped message and null
                        // data, and is returned rather than rethrown, so the block ends without an
                        // exception.
                        ZMResponse<InspectionListBean>(errorMessage, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // A response without success clears the event to null rather than keeping the
                // previous list.
                if (it.success) {
                    inspectionList.value = it.data
                } else {
                    inspectionList.value = null
                }
            }
            // A failure reported here also publishes null, the same as an unsuccessful response.
            onError {
                inspectionList.value = null
            }
        }
    }

    fun requestMoreList() {
        // page advances before the request and is rolled back on failure but not on empty data, so
        // after a success the next call asks for the page after it.
        page++
        val requestPage = page
        rxLaunch<ZMResponse<InspectionListBean>>(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    val params =
                        mapOf(
                            "page" to requestPage,
                            "pageSize" to pageSize
                        )
                    val requestBody = requestBody(params)

                    try {
                        // Handles the response the same way as requestList, except that messages
                        // are wrapped in ShowMoreRequestMessage.
                        drivingApi.queryInspections(requestBody).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            if (this.code == 508) {
                                CoreApp.CONTEXT.onTokenExpired()
                            } else if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post(ShowMoreRequestMessage(this))
                            }
                        }
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d(
                            "zmResponse",
                            "error = $error"
                        )

                        val errorMessage = when (error) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        if (error !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(error)
                        }
                        ZMResponse<InspectionListBean>(errorMessage, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                if (it.success) {
                    inspectionList.value = it.data
                } else {
                    // The rollback applies only while page still equals the page this call
                    // requested. For example, if page 2 fails, page returns to 1. If requestList
                    // reset page to 1 in the meantime, page is left alone.
                    if (page == requestPage) page--
                    inspectionList.value = null
                }
            }
            onError {
                if (page == requestPage) page--
                inspectionList.value = null
            }
        }
    }
}
