/*
 * Loads a paged list of inspections through drivingApi and hands each result to collectors of
 * channel. requestList starts again from page 1, and requestMoreList moves on by one page. Both
 * build a page and pageSize map, turn it into a request body, and call queryInspections on the IO
 * dispatcher. Any thrown error becomes a locally built failure response. A successful result sends
 * its data on channel, and any failure sends null. The two methods share page, and only
 * requestMoreList rolls it back after a failure.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.InspectionListBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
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

class InspectionListViewModel : BaseViewModel() {
    /**
     * This is the page number of the latest request. It starts at 1, requestList resets it to 1,
     * and requestMoreList increments it.
     */
    private var page = 1
    private var pageSize = 20

    /**
     * It carries the list data when a request succeeds and null when it fails, so a collector
     * cannot tell a first-page result from a later page by this value alone.
     */
    val channel = SingleEventChannel<InspectionListBean>()

    /**
     * This reloads from the first page. It never decrements page, because page is already 1 when a
     * failure arrives.
     */
    fun requestList() {
        page = 1
        val requestPage = page
        viewModelScope.rxLaunch<ZMResponse<InspectionListBean>> {
            block = {
                withContext(Dispatchers.IO) {
                    // page is captured when requestList is called, not when this IO block runs.
                    val requestParams = mapOf<String, Any>(
                        "page" to requestPage,
                        "pageSize" to pageSize
                    )

                    requestBody(requestParams).let {
                        try {
                            // The response comes back as it is, even when code is not 200. Whether
                            // it counts as a success is decided later through success in
                            // onSuccess.
                            val response = drivingApi.queryInspections(it)
                            Log.d("zmResponse", "TypeToken = " + response.code)
                            // Toast server errors, except messages containing "\u63a5\u53e3"
                            if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                                && !response.msg!!.contains("\u63a5\u53e3")
                            ) {
                                // The toast is posted through sHandler rather than shown from
                                // inside the IO block. The isEmpty check comes before the !!, so
                                // msg is non-null by the time contains runs.
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                                }
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            // Failures become a local error response with code 110
                            val message = when (e) {
                                is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                                is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                                is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            // This response is built only here, so the toast above never fires for
                            // network or parsing failures. A cancellation is caught like any other
                            // error and gives an empty message.
                            ZMResponse<InspectionListBean>(message, 110, null, null, null)
                        }
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // A successful response sends its data, and every other outcome of either
                        // request sends null.
                        channel.send(it.data)
                    }else{
                        channel.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    channel.send(null)
                }
            }
        }
    }

    fun requestMoreList() {
        // The page advances before the request is sent, so from page 1 this call asks for page 2.
        page++
        val requestPage = page
        viewModelScope.rxLaunch<ZMResponse<InspectionListBean>> {
            block = {
                withContext(Dispatchers.IO) {
                    val requestParams = mapOf<String, Any>(
                        "page" to requestPage,
                        "pageSize" to pageSize
                    )

                    requestBody(requestParams).let {
                        try {
                            val response = drivingApi.queryInspections(it)
                            Log.d("zmResponse", "TypeToken = " + response.code)
                            // Toast server errors, except messages containing "\u63a5\u53e3"
                            if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                                && !response.msg!!.contains("\u63a5\u53e3")
                            ) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                                }
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            // Failures become a local error response with code 110
                            val message = when (e) {
                                is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                                is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                                is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            ZMResponse<InspectionListBean>(message, 110, null, null, null)
                        }
                    }
                }
            }
            onSuccess = {
                if (!it.success && page == requestPage) {
                    page--
                }
                viewModelScope.launch {
                    if (it.success) {
                        channel.send(it.data)
                    }else{
                        channel.send(null)
                    }
                }
            }
            onError = {
                if (page == requestPage) {
                    page--
                }
                viewModelScope.launch {
                    channel.send(null)
                }
            }
        }
    }
}
