/*
 * Loads a monthly driving report and asks the backend to email a report, handing each outcome to
 * the UI through two one-shot channels. Both requests use rxLaunch: the block runs the API call on
 * the IO dispatcher, then onSuccess or onError sends a result from a new viewModelScope coroutine.
 * A null on either channel means the request did not succeed. sendReport catches its own
 * exceptions and turns them into a ZMResponse instead of letting them escape the block.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import com.velviren.driving.mvvm.bean.ReportBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ReportViewModel : BaseViewModel() {

    /**
     * Gets the report data when the server answers with success, and null when the server reports
     * failure or the call errors.
     */
    val drivingReportChannel = SingleEventChannel<DrivingReport>()

    /**
     * Gets a ReportBean holding the requested year and month only when the backend returns data
     * equal to true, and null otherwise.
     */
    val reportBeanChannel = SingleEventChannel<ReportBean>()

    fun requestReport(year: Int, month: Int) {
        rxLaunch<ZMResponse<DrivingReport>>(viewModelScope) {
            // request
            block {
                withContext(Dispatchers.IO) {
                    // The year and month go into a map that requestBody turns into the body of the
                    // call.
                    val params: MutableMap<String, Int> = mutableMapOf()
                    params["year"] = year
                    params["month"] = month
                    val requestBody = requestBody(params)
                    drivingApi.getMonthReport(requestBody)
                }
            }
            // success
            onSuccess {
                // send is a suspending call, so it runs in a fresh coroutine tied to the
                // ViewModel's lifetime.
                viewModelScope.launch {
                    if (it.success) {
                        drivingReportChannel.send(it.data)
                    } else {
                        drivingReportChannel.send(null)
                    }
                }
            }
            // error
            onError {
                viewModelScope.launch {
                    drivingReportChannel.send(null)
                }
            }
        }
    }

    /**
     * 发送报表
     */
    fun sendReport(year: Int = -1, month: Int = -1) {
        rxLaunch<ZMResponse<Boolean>>(viewModelScope) {
            // request
            block {
                withContext(Dispatchers.IO) {
                    val params: MutableMap<String, Int> = mutableMapOf()
                    params["month"] = month
                    params["year"] = year
                    val requestBody = requestBody(params)
                    try {
                        val response = drivingApi.sendReportToEmail(requestBody)
                        Log.d("zmResponse", "TypeToken = ${response.code}")

                        // A toast appears only when the code is not 200, the message is non-empty
                        // and the message does not contain "接口". For example, code 500 with an
                        // empty msg shows nothing.
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains(
                                "接口"
                            ) != true
                        ) {
                            // The toast is posted to CoreApp's handler rather than shown from the
                            // IO-dispatcher thread.
                            CoreApp.CONTEXT.sHandler.post(ShowResponseMsgRunnable(response))
                        }

                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.d("zmResponse", "error = $throwable")
                        ZMResponse(
                            when (throwable) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> throwable.message ?: "No Message Error"
                            }, 110, null, null, null
                        )
                    }
                }
            }

            // success
            onSuccess {
                viewModelScope.launch {
                    // Comparing with true also treats null data as failure.
                    if (it.data == true) {
                        reportBeanChannel.send(
                            ReportBean().apply {
                                this.year = year
                                this.month = month
                            }
                        )
                    } else {
                        reportBeanChannel.send(null)
                    }
                }
            }

            // error
            onError {
                viewModelScope.launch {
                    reportBeanChannel.send(null)
                }
            }
        }
    }

    /**
     * Holds the response so that its msg is read when the handler runs the toast.
     */
    private class ShowResponseMsgRunnable(
        private val response: ZMResponse<Boolean>,
    ) : Runnable {
        override fun run() {
            ToastUtils.show(CoreApp.CONTEXT, response.msg)
        }
    }
}
