/*
 * Loads driving statistics and trip records over the network and hands each result to observers
 * through two one-shot event channels. Each query builds a date-range parameter map, runs the API
 * call on the IO dispatcher inside rxLaunch, and turns any error thrown by the call into a
 * code-110 response. A non-200 reply whose message is non-empty and lacks "接口" is toasted on the
 * main thread through the app handler. The page counter is shared state: queryJourney sets it to
 * 1, and queryJourneyMore raises it and lowers it again on failure. Both publish to drivingRecord.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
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

/**
 * Observers collect drivingRouteModel and drivingRecord, where null stands for a failed or empty
 * load.
 */
class DrivingRouteViewModel : BaseViewModel() {
    // 首页的统计数据
    val drivingRouteModel = SingleEventChannel<RouteTopNumber?>()

    // 行程记录数据
    val drivingRecord = SingleEventChannel<RouteModel?>()

    // 分页参数
    private var page = 1
    /**
     * Sent as pageSize with every journey request, so each page asks for 20 records; nothing here
     * reassigns it.
     */
    private var pageSize = 20

    // 首页的数据
    fun queryHome(beginDate: String, endDate: String) {
        viewModelScope.rxLaunch {
            block {
                withContext(Dispatchers.IO) {
                    val params: MutableMap<String, Any> = HashMap()
                    params["beginDate"] = beginDate
                    params["endDate"] = endDate
                    val body = requestBody(params)
                    // Only the API call and its result check sit inside this try, so the map and
                    // request body are built outside it.
                    val response: ZMResponse<RouteTopNumber> = try {
                        val result = drivingApi.queryHome(body)
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        // 非成功且不是接口提示的消息，在主线程弹出提示
                        if (result.code != 200 && !TextUtils.isEmpty(result.msg)
                            && result.msg?.contains("接口") != true
                        ) {
                            // The block runs on Dispatchers.IO, and a Toast needs a thread with a
                            // Looper, so the toast is posted through the app's handler.
                            CoreApp.CONTEXT.sHandler.post {
                                CoreApp.CONTEXT.showToast(result.msg)
                            }
                        }
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // A cancellation exception gets an empty message, and any unmatched error
                        // uses its own message or a fixed fallback text.
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Code 110 with a null payload marks a caught error, so this branch makes
                        // queryHome's block return null.
                        ZMResponse(msg, 110, null, null, null)
                    }
                    // Only the payload is returned, so a failed call reaches onSuccess as null,
                    // the same value onError sends.
                    response.data
                }

            }
            // Receives the payload alone, so it cannot tell an empty reply from a caught error.
            onSuccess {
                viewModelScope.launch {
                    drivingRouteModel.send(it)
                }

            }
            // Reached only when something escapes the inner try; it publishes the same null a
            // failed call sends.
            onError {
                viewModelScope.launch {
                    drivingRouteModel.send(null)
                }
            }
        }
    }

    // 行程记录（第一页）
    fun queryJourney(beginDate: String, endDate: String) {
        // Reset before the launch, so this request and any later queryJourneyMore count up from
        // the first page.
        page = 1
        viewModelScope.rxLaunch {
            block {
                withContext(Dispatchers.IO) {
                    val params: MutableMap<String, Any> = HashMap()
                    params["beginDate"] = beginDate
                    params["endDate"] = endDate
                    // Read when the IO block runs, not when queryJourney is called.
                    params["page"] = page
                    params["pageSize"] = pageSize
                    val body = requestBody(params)
                    val response: ZMResponse<RouteModel> = try {
                        val result = drivingApi.queryJourney(body)
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        // 非成功且不是接口提示的消息，在主线程弹出提示
                        if (result.code != 200 && !TextUtils.isEmpty(result.msg)
                            && result.msg?.contains("接口") != true
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                CoreApp.CONTEXT.showToast(result.msg)
                            }
                        }
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Errors become a code-110 response with no data, so onSuccess gets it
                        // and its success check routes it to null.
                        ZMResponse(msg, 110, null, null, null)
                    }
                    // The whole response is returned so onSuccess can check success before
                    // sending data.
                    response
                }

            }
            onSuccess {
                viewModelScope.launch {
                    // A non-200 reply that still carries data is sent as null here, unlike
                    // queryHome, which forwards data regardless of code.
                    if (it.success) {
                        drivingRecord.send(it.data)
                    } else {
                        drivingRecord.send(null)
                    }
                }
            }
            onError {
                viewModelScope.launch {
                    drivingRecord.send(null)
                }
            }
        }
    }

    // 加载下一页行程记录
    fun queryJourneyMore(beginDate: String, endDate: String) {
        // Advanced before the request is built and stepped back if the request fails. The block
        // reads page when it runs, and the next queryJourney call resets it to 1.
        page += 1
        viewModelScope.rxLaunch {
            block {
                withContext(Dispatchers.IO) {
                    val params: MutableMap<String, Any> = HashMap()
                    params["beginDate"] = beginDate
                    params["endDate"] = endDate
                    // Example: after queryJourney, page is 1, and this call raises it to 2, so the
                    // request asks for page 2. If it fails, page returns to 1, and the next call
                    // asks for page 2 again.
                    params["page"] = page
                    params["pageSize"] = pageSize
                    val body = requestBody(params)
                    val response: ZMResponse<RouteModel> = try {
                        val result = drivingApi.queryJourney(body)
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        // 非成功且不是接口提示的消息，在主线程弹出提示
                        if (result.code != 200 && !TextUtils.isEmpty(result.msg)
                            && result.msg?.contains("接口") != true
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                CoreApp.CONTEXT.showToast(result.msg)
                            }
                        }
                        result
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(msg, 110, null, null, null)
                    }
                    response
                }

            }
            onSuccess {
                // This runs before the launch below, on whatever thread onSuccess is called, so
                // the rollback happens before the result is published. The page > 1 guard keeps
                // the counter at 1 or more.
                if (!it.success && page > 1) {
                    page -= 1
                }
                viewModelScope.launch {
                    if (it.success) {
                        // Later pages go to the same channel as the first page. The observer must
                        // know whether it asked for more to append rather than replace, and a null
                        // here means this page failed, not that earlier records are gone.
                        drivingRecord.send(it.data)
                    } else {
                        drivingRecord.send(null)
                    }
                }
            }
            onError {
                // Same rollback as a failed reply, so a thrown error also lets the same page be
                // requested again.
                if (page > 1) {
                    page -= 1
                }
                viewModelScope.launch {
                    drivingRecord.send(null)
                }
            }
        }
    }
}
