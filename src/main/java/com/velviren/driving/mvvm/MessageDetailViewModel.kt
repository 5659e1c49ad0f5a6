/*
 * Loads pages of messages and a single weather detail from drivingApi, and confirms messages,
 * publishing the results through two SingleLiveEvent fields for observers. Paging state lives in
 * page, which refreshMessages resets to 1 and loadNextPage advances before each list request. List
 * and confirm calls branch on a type string: "1" and "2" select specific paths, and any other
 * value, null included, takes a default path. Confirm calls wrap the API call in their own
 * try/catch on Dispatchers.IO, turning token expiry, server errors and exceptions into toasts,
 * crash reports and a returned response object instead of a thrown error.
 */
package com.velviren.driving.mvvm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.google.gson.JsonParseException
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import store.MessageUnreadCounts

class MessageDetailViewModel : BaseViewModel() {
    /**
     * Page index sent with each list request. It starts at 1, is reset to 1 by refreshMessages and
     * is advanced by loadNextPage.
     */
    private var page = 1
    private var pageSize = 20

    /**
     * Each successful list request posts its own page here, so observers receive pages one at a
     * time rather than an accumulated list.
     */
    val messageDataEvent = SingleLiveEvent<MessageData>()
    val messageBeanEvent = SingleLiveEvent<MessageBean>()

    /**
     * Fetches one weather detail by id and posts the response's data field to messageBeanEvent.
     */
    fun requestWeatherDetail(weatherId: String) {
        rxLaunch<ZMResponse<MessageBean>>(viewModelScope) {
            onRequest {
                drivingApi.getWeatherDetail(weatherId)
            }
            onSuccess {
                val messageBean = it.data
                messageBeanEvent.postValue(messageBean)
            }
            onError {
            }
        }
    }

    /**
     * Starts over from page 1. For example, after loadNextPage has reached page 4, the next
     * request asks for page 1 with size 20.
     */
    fun refreshMessages(type: String?) {
        page = 1
        requestMessageByType(type)
    }

    /**
     * Requests whatever page holds at call time. Types "1" and "2" pass that string to
     * getMessageList, while any other value, including null, calls getMessageList without a type.
     */
    fun requestMessageByType(type: String?) {
        if (type == "1") {
            rxLaunch<ZMResponse<MessageData>>(viewModelScope) {
                onRequest {
                    drivingApi.getMessageList(page, pageSize, "1")
                }
                onSuccess {
                    // Only the type "1" branch returns early when data is null, so no event is
                    // posted for an empty body on this path.
                    val messageData = it.data ?: return@onSuccess
                    messageDataEvent.postValue(messageData)
                }
                onError {
                }
            }
        } else if (type == "2") {
            rxLaunch<ZMResponse<MessageData>>(viewModelScope) {
                onRequest {
                    drivingApi.getMessageList(page, pageSize, "2")
                }
                onSuccess {
                    val messageData = it.data
                    messageDataEvent.postValue(messageData)
                }
                onError {
                }
            }
        } else {
            rxLaunch<ZMResponse<MessageData>>(viewModelScope) {
                onRequest {
                    drivingApi.getMessageList(page, pageSize)
                }
                onSuccess {
                    val messageData = it.data
                    messageDataEvent.postValue(messageData)
                }
                onError {
                }
            }
        }
    }

    /**
     * Advances page before requesting, so successive calls made after a refresh ask for page 2,
     * then page 3, each with size 20.
     */
    fun loadNextPage(type: String?) {
        page++
        requestMessageByType(type)
    }

    /**
     * Confirms one message by id. Type "1" and the default type call confirmMessage, type "2"
     * calls confirmNotice, and only type "1" adjusts the unread counters on success.
     */
    fun confirmMessage(id: String, type: String?) {
        if (type == "1") {
            rxLaunch<ZMResponse<Any>>(viewModelScope) {
                onRequest {
                    // The request runs on Dispatchers.IO and catches every Throwable itself, so
                    // onRequest yields a ZMResponse instead of throwing.
                    withContext(Dispatchers.IO) {
                        try {
                            val response = drivingApi.confirmMessage(id)
                            Log.d("zmResponse", "TypeToken = ${response.code}")
                            // 508: the login token has expired
                            if (response.code == 508) {
                                CoreApp.getInstance().onTokenExpired()
                                // Returning here skips the toast below, and onSuccess then ignores
                                // the response because its code is not 200.
                                return@withContext response
                            }
                            val msg = response.msg
                            // A toast is shown only for non-200 codes with a non-empty message
                            // that does not contain 接口. A 200 code, or a message containing that
                            // substring, stays silent.
                            if (response.code != 200 && !msg.isNullOrEmpty() && !msg.contains("接口")) {
                                // Posted through sHandler because this code runs on an IO thread,
                                // which has no Looper for showing a Toast.
                                CoreApp.getInstance().sHandler.post {
                                    ToastUtils.showToast(CoreApp.getInstance(), msg)
                                }
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            // Picks a fixed user-facing text for each exception class.
                            // HttpException and ConnectException share one text, cancellation gets
                            // an empty string, and other errors fall back to their own message.
                            val emptyLog = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            // Each caught exception is recorded as fatal, including timeouts, but not
                            // cancellation.
                            if (e !is CancellationException) {
                                AGConnectCrash.getInstance().recordFatalException(e)
                            }
                            // Builds a response with code 110 that carries the chosen text and no
                            // data, so the code-200 check in onSuccess skips it.
                            ZMResponse(emptyLog, 110, null, null, null)
                        }
                    }
                }
                onSuccess {
                    // Only a 200 response updates the counters. A 508 response and the 110
                    // response built in the catch both return here.
                    if (it.code != 200) return@onSuccess
                    // Each counter drops by one but never below zero: an unread count of 3 becomes
                    // 2, while 0 stays 0.
                    if (MessageUnreadCounts.getUnreadCount() > 0)
                        MessageUnreadCounts.setUnreadCount(MessageUnreadCounts.getUnreadCount() - 1)
                    if (MessageUnreadCounts.getUnreadBadgeCount() > 0)
                        MessageUnreadCounts.setUnreadBadgeCount(MessageUnreadCounts.getUnreadBadgeCount() - 1)
                    // Broadcasts CONFIRM_MESSAGE on RxNPBusUtils after both counters have been
                    // updated.
                    RxNPBusUtils.post("CONFIRM_MESSAGE")
                }
                onError {
                }
            }
        } else if (type == "2") {
            rxLaunch<ZMResponse<Any>>(viewModelScope) {
                onRequest {
                    withContext(Dispatchers.IO) {
                        try {
                            // Notices go through confirmNotice. The surrounding handling matches
                            // the type "1" branch, but onSuccess below does nothing with the
                            // result.
                            val response = drivingApi.confirmNotice(id)
                            Log.d("zmResponse", "TypeToken = ${response.code}")
                            // 508: the login token has expired
                            if (response.code == 508) {
                                CoreApp.getInstance().onTokenExpired()
                                return@withContext response
                            }
                            val msg = response.msg
                            if (response.code != 200 && !msg.isNullOrEmpty() && !msg.contains("接口")) {
                                CoreApp.getInstance().sHandler.post {
                                    ToastUtils.showToast(CoreApp.getInstance(), msg)
                                }
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            val emptyLog = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            if (e !is CancellationException) {
                                AGConnectCrash.getInstance().recordFatalException(e)
                            }
                            ZMResponse(emptyLog, 110, null, null, null)
                        }
                    }
                }
                onSuccess {
                }
                onError {
                }
            }
        } else {
            rxLaunch<ZMResponse<Any>>(viewModelScope) {
                onRequest {
                    withContext(Dispatchers.IO) {
                        try {
                            // The default type confirms through confirmMessage like type "1" but
                            // leaves the unread counters untouched.
                            val response = drivingApi.confirmMessage(id)
                            Log.d("zmResponse", "TypeToken = ${response.code}")
                            // 508: the login token has expired
                            if (response.code == 508) {
                                CoreApp.getInstance().onTokenExpired()
                                return@withContext response
                            }
                            val msg = response.msg
                            if (response.code != 200 && !msg.isNullOrEmpty() && !msg.contains("接口")) {
                                CoreApp.getInstance().sHandler.post {
                                    ToastUtils.showToast(CoreApp.getInstance(), msg)
                                }
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            val emptyLog = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            if (e !is CancellationException) {
                                AGConnectCrash.getInstance().recordFatalException(e)
                            }
                            ZMResponse(emptyLog, 110, null, null, null)
                        }
                    }
                }
                onSuccess {
                }
                onError {
                }
            }
        }
    }
}
