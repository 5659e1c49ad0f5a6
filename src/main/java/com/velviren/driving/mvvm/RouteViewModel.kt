/*
 * Fetches a journey's detail and updates a journey's state through drivingApi, publishing each
 * outcome to a SingleLiveEvent the UI observes. Both methods follow one path: rxLaunch runs block,
 * which switches to Dispatchers.IO, calls the API and reacts to the response code. Any caught
 * throwable is turned into a ZMResponse with code 110 and the error text, so block returns a
 * response rather than throwing. onSuccess then maps that response onto the event, and onError
 * writes the event's failure value. Non-200 messages reach the user as toasts posted through
 * CoreApp.CONTEXT.sHandler, and failures other than cancellation are recorded with AGConnectCrash.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.google.gson.JsonParseException
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RouteViewModel : BaseViewModel() {
    /**
     * Carries the success flag of the last updateRouteState call, or false when onError runs.
     */
    val routeStateResult = SingleLiveEvent<Boolean>()
    /**
     * Carries the last fetched detail, or null when the response is not successful or the call
     * ends in onError.
     */
    val routeDetail = SingleLiveEvent<RouteDetailModel?>()

    /**
     * The id goes into the request map as it is, so a null id still produces a request.
     */
    fun queryJourneyDetail(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<RouteDetailModel>> {
            block {
                withContext(Dispatchers.IO) {
                    // For id 7 the body holds journeyId 7, page 1 and pageSize 10, so only the
                    // first page is ever requested.
                    val body = requestBody(
                        mapOf(
                            Pair("journeyId", id),
                            Pair("page", 1),
                            Pair("pageSize", 10)
                        )
                    )
                    try {
                        val zmResponse = drivingApi.queryJourneyDetails(body)
                        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                        // Code 508 triggers onTokenExpired with no toast, and the response is
                        // still returned to onSuccess.
                        if (zmResponse.code == 508) {
                            //重新登录token过期
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (zmResponse.code != 200) {
                            // A toast appears only when msg is non-empty and does not contain the
                            // fixed substring checked here; any other message is dropped silently.
                            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                                // The toast is posted to sHandler instead of being shown directly,
                                // because this code runs on an IO thread.
                                CoreApp.CONTEXT.sHandler.post(Runnable {
                                    CoreApp.CONTEXT.showToast(
                                        zmResponse.msg
                                    )
                                })
                            }
                        }
                        return@withContext zmResponse
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = " + t)
                        val errorMsg: String?
                        errorMsg = when {
                            // HttpException is tested first, so an HTTP error status and a refused
                            // connection both get the same connection-failure text.
                            t is HttpException || t is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            t is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            t is JsonParseException -> {
                                "数据解析异常"
                            }
                            t is CancellationException -> {
                                ""
                            }
                            else -> {
                                // Any other throwable falls back to its own message, or to a fixed
                                // English text when that message is null.
                                t.message ?: "No Message Error"
                            }
                        }
                        // This runs for every caught throwable but cancellation.
                        if (t !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(t)
                        }
                        // Every caught throwable becomes a code-110 response carrying the mapped
                        // message, so a failed call returns normally from block with no data.
                        return@withContext ZMResponse<RouteDetailModel>(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // data is read only when success is true; otherwise observers receive null, just
                // as they would for a failure.
                routeDetail.value = if (it.success) it.data else null
            }
            onError {
                // Clears the detail so observers see the same null as for an unsuccessful
                // response.
                routeDetail.value = null
            }
        }
    }

    /**
     * Unlike queryJourneyDetail, this passes the id and type straight to updateJourneyState, with
     * no request body built here.
     */
    fun updateRouteState(id: Int, type: Int) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.updateJourneyState(id, type)
                        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                        // Handles the code the same way as queryJourneyDetail: 508 calls
                        // onTokenExpired, and other non-200 codes may show a toast.
                        if (zmResponse.code == 508) {
                            //重新登录token过期
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (zmResponse.code != 200) {
                            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post(Runnable {
                                    CoreApp.CONTEXT.showToast(zmResponse.msg)
                                })
                            }
                        }
                        return@withContext zmResponse
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = " + t)
                        val errorMsg: String?
                        errorMsg = when {
                            t is HttpException || t is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            t is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            t is JsonParseException -> {
                                "数据解析异常"
                            }
                            t is CancellationException -> {
                                ""
                            }
                            else -> {
                                t.message ?: "No Message Error"
                            }
                        }
                        // Cancellation is the only caught case not reported to AGConnectCrash.
                        if (t !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(t)
                        }
                        // A failed update comes back as a code-110 response with no data, which
                        // onSuccess reads like any other response.
                        return@withContext ZMResponse<Any>(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // The event receives the response's success flag unchanged, true or false.
                routeStateResult.value = it.success
            }
            onError {
                routeStateResult.value = false
            }
        }
    }
}
