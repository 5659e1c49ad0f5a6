/*
 * Queries mileage for a time range and emails a mileage report, and passes each outcome to
 * observers as a one-shot event. Both public methods follow the same path. They build a parameter
 * map, turn it into a request body, and call drivingApi on the IO dispatcher. When the server
 * answers with a non-200 code and a usable message, they post a toast runnable. Any exception
 * thrown by the call becomes a code-110 ZMResponse with a fixed message. rxLaunch then hands the
 * result to onSuccess or onError, and each of those launches a coroutine that pushes data, null or
 * false into the matching channel.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.MileageBean
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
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

class MileageReportViewModel : BaseViewModel() {

    /**
     * Emits the queried mileage, or null on every failure path, so receivers must treat null as
     * the failure case.
     */
    val mileageChannel = SingleEventChannel<MileageBean>()


    /**
     * Emits true only when the response is successful and its data is true; every other outcome
     * emits false.
     */
    val sendResultChannel = SingleEventChannel<Boolean>()

    /**
     * Both times go to the server as given, null included; no range or order check is done here.
     */
    fun searchMileageReport(
        startTime: String?,
        endTime: String?
    ){
        viewModelScope.rxLaunch<ZMResponse<MileageBean>> {
            block = {
                withContext(Dispatchers.IO) {
                    val params = mapOf("startTime" to startTime, "endTime" to endTime)
                    val body = requestBody(params)
                    try {
                        val response = drivingApi.queryMileage(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast server messages on failure, except those mentioning "接口"
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                            // Posting through CoreApp's handler keeps the toast call off the IO
                            // dispatcher thread this block runs on. For example, code 500 with msg
                            // "busy" posts a toast, while code 200 or an empty msg posts nothing.
                            CoreApp.CONTEXT.sHandler.post(
                                SearchMileageToastRunnable(
                                    response
                                )
                            )
                        }
                        // The response is returned even when its code is not 200, so a server-side
                        // failure still reaches onSuccess and is judged there by its success flag.
                        response
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        // Each known exception type maps to a fixed message, and a cancelled
                        // coroutine gets an empty one. Any other throwable falls back to its own
                        // message, or to a default when that is null.
                        val errorMsg = when (t) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> t.message ?: "No Message Error"
                        }
                        // Failed requests are reported as a response with code 110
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
            // Only result.success picks the branch, so a successful response whose data is null
            // still emits null.
            onSuccess = { result ->
                viewModelScope.launch {
                    if (result.success) {
                        mileageChannel.send(result.data)
                    } else {
                        mileageChannel.send(null)
                    }
                }
            }
            // A failure reported by rxLaunch itself also emits null, so observers still receive an
            // event.
            onError = {
                viewModelScope.launch {
                    mileageChannel.send(null)
                }
            }
        }
    }

    /**
     * Uses the same flow as searchMileageReport, with email added to the request parameters and
     * Boolean as the response data type.
     */
    fun sendMileageReport(
        startTime: String?,
        endTime: String?,
        email : String?
    ){
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    val params = mapOf("startTime" to startTime, "endTime" to endTime, "email" to email)
                    val body = requestBody(params)
                    try {
                        val response = drivingApi.sendMileageReport(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast server messages on failure, except those mentioning "接口"
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post(
                                SendMileageToastRunnable(
                                    response
                                )
                            )
                        }
                        response
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        val errorMsg = when (t) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> t.message ?: "No Message Error"
                        }
                        // Failed requests are reported as a response with code 110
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
            onSuccess = { result ->
                viewModelScope.launch {
                    if (result.success) {
                        // A successful response with null data counts as false.
                        sendResultChannel.send(result.data ?: false)
                    } else {
                        sendResultChannel.send(false)
                    }
                }
            }
            // Errors reported by rxLaunch emit false, the same as the unsuccessful-response
            // branch.
            onError = {
                viewModelScope.launch {
                    sendResultChannel.send(false)
                }
            }
        }
    }
}
