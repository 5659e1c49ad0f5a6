/*
 * Fetches the driver ranking for a type and delivers it as one-off events. The request runs on the
 * IO dispatcher inside rxLaunch, and caught failures become a code-110 ZMResponse. The data, or
 * null, then goes out through rankingChannel.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.ShowMessageRunnable
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RankViewModel : BaseViewModel() {

    /**
     * Collectors get the ranking on success and null on any failure, so they must handle null.
     */
    val rankingChannel = SingleEventChannel<RankingUiBean>()

    /**
     * 请求排名数据
     */
    fun requestRank(type: Int = 0) {
        // Each call starts its own request, with type as the only body field.
        rxLaunch<ZMResponse<RankingUiBean>>(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    val body = requestBody(mapOf("type" to type))
                    // Errors from the call and its parsing are caught below and returned as a
                    // value, so only building the body can throw out of this block.
                    try {
                        val response = drivingApi.getDriverRankingByType(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Show the server message unless it is an interface-level error
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                            && response.msg?.contains("\u63a5\u53e3") != true
                        ) {
                            // The toast is posted through the app handler rather than shown from
                            // the IO dispatcher.
                            CoreApp.CONTEXT.sHandler.post(ShowMessageRunnable(response))
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // The first matching branch wins, cancellation gives an empty message, and
                        // any other exception falls back to its own message.
                        val msg = when (e) {
                            is HttpException, is ConnectException ->
                                "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Code 110 marks this locally built failure response.
                        ZMResponse<RankingUiBean>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                // 处理返回的数据
                viewModelScope.launch {
                    // A response that is not successful publishes null, the same as onError.
                    if (it.success) {
                        rankingChannel.send(it.data)
                    } else {
                        rankingChannel.send(null)
                    }
                }
            }
            onError = {
                // 处理错误
                viewModelScope.launch {
                    rankingChannel.send(null)
                }
            }
        }
    }
}
