/*
 * Fetches the driver ranking and publishes it through the ranking event. requestRank runs the API
 * call on the IO dispatcher inside the coroutine block. Code 508 triggers token-expiry handling,
 * and other non-200 codes may show the server message as a toast. Cancellation is rethrown, and
 * any other exception becomes a code-110 response. The success handler publishes the data only
 * when the response's success flag is true and null otherwise, and the error handler publishes
 * null.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RankViewModel : BaseViewModel() {

    /**
     * Null means the request failed, the response was flagged unsuccessful, or it returned no
     * data.
     */
    val ranking = SingleLiveEvent<RankingUiBean?>()

    /**
     * 请求排行榜
     */
    fun requestRank() {
        viewModelScope.rxLaunch<ZMResponse<RankingUiBean>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.getDriverRanking()
                        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                        // A 508 is treated as an expired token: the app's handler runs and the
                        // response is returned as is, skipping the toast check.
                        if (zmResponse.code == 508) {
                            CoreApp.CONTEXT.onTokenExpired()
                            return@withContext zmResponse
                        }
                        if (zmResponse.code != 200) {
                            // Example: code 500 with msg "busy" is toasted, but an empty msg or
                            // one containing "接口" is not. The toast goes through sHandler because
                            // this block runs on the IO dispatcher.
                            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg) }
                            }
                        }
                        return@withContext zmResponse
                    } catch (e: Throwable) {
                        // Rethrowing lets the coroutine's cancellation propagate instead of being
                        // logged, reported or converted into a response.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Log.d("zmResponse", "error = " + e)
                        // Cancellation is rethrown. Every other exception becomes a code-110 response
                        // with a user-facing message.
                        val msg = when (e) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // This is reached for every non-cancellation failure, so connection
                        // errors, timeouts and parse errors are all recorded as fatal.
                        AGConnectCrash.getInstance().recordFatalException(e)
                        return@withContext ZMResponse<RankingUiBean>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // The success flag, not the code, decides what is published. A non-200 response
                // returned from the block therefore publishes null unless its success flag is
                // true.
                when (it.success) {
                    true -> ranking.value = it.data
                    false -> ranking.value = null
                }
            }
            onError { ranking.value = null }
        }
    }
}
