/*
 * Requests a monthly driving report and asks the server to email a report, publishing each outcome
 * through a one-shot live event. Both methods build a request body from year and month with
 * requestBody and call drivingApi on the IO dispatcher inside rxLaunch. The result then lands in
 * onSuccess or onError, which set the matching event. sendReport also inspects the response code
 * itself: it starts token-expiry handling and posts a toast for server messages it may show. It
 * turns thrown errors into a made-up response, so its observers get null instead of an exception.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.google.gson.JsonParseException
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import com.velviren.driving.mvvm.bean.ReportBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ReportViewModel : BaseViewModel() {
    /**
     * Holds the fetched report, or null when the server reports failure or the request errors, so
     * observers must read null as failure.
     */
    val reportResult = SingleLiveEvent<DrivingReport>()
    /**
     * Carries the year and month that were emailed, or null when sending did not succeed.
     */
    val sendResult = SingleLiveEvent<ReportBean>()

    fun requestReport(year: Int, month: Int) {
        viewModelScope.rxLaunch<ZMResponse<DrivingReport>> {
            block {
                withContext(Dispatchers.IO) {
                    val params = mapOf(
                        Pair("year", year),
                        Pair("month", month)
                    )
                    val body = requestBody(params)
                    drivingApi.getMonthReport(body)
                }

            }
            onSuccess {
                // A response with success false sets null, replacing any earlier report instead of
                // keeping it.
                if (it.success) reportResult.value = it.data
                else reportResult.value = null
            }
            onError {
                reportResult.value = null
            }
        }
    }

    /**
     * The default of -1 for either argument is sent as-is in the body and copied into the
     * ReportBean on success, because no check is applied.
     */
    fun sendReport(year: Int = -1, month: Int = -1) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block {
                withContext(Dispatchers.IO) {
                    val params = mapOf(Pair("month", month), Pair("year", year))
                    val body = requestBody(params)
                    try {
                        val zmResponse = drivingApi.sendReportToEmail(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 508: the login token has expired
                        if (zmResponse.code == 508) {
                            CoreApp.CONTEXT.onTokenExpired()
                            // The expired-token response is still returned, so onSuccess decides
                            // the result from its data.
                            zmResponse
                        } else {
                            // Messages that mention "接口" are not shown to the user
                            if (zmResponse.code != 200
                                && !TextUtils.isEmpty(zmResponse.msg)
                                && zmResponse.msg?.contains("接口") == false
                            ) {
                                // The toast is posted to sHandler because this code runs on the IO
                                // dispatcher, and the runnable reads msg only when the handler
                                // runs it.
                                CoreApp.CONTEXT.sHandler.post(ShowMessageRunnable(zmResponse))
                            }
                            zmResponse
                        }
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Cancellation is rethrown above; other errors are recorded as a fatal
                        // exception below.
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        AGConnectCrash.getInstance().recordFatalException(e)
                        // Every other caught error becomes a response with null data, so onSuccess, not
                        // onError, reports the failure as a null sendResult.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Only a data value of exactly true counts as sent; false, null and the made-up
                // code 110 response all set sendResult to null.
                if (it.data == true) {
                    val reportBean = ReportBean()
                    reportBean.year = year
                    reportBean.month = month
                    sendResult.value = reportBean
                } else
                    sendResult.value = null
            }
            onError {
                sendResult.value = null
            }
        }
    }
    /**
     * Holds the response until the handler runs it, then shows the response's msg as a toast.
     */
    private class ShowMessageRunnable(private val response: ZMResponse<Boolean>) : Runnable {
        override fun run() {
            ToastUtils.show(CoreApp.CONTEXT, response.msg)
        }
    }
}
