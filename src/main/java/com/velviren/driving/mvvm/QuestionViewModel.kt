/*
 * Fetches the system question list and publishes it through the questions event. requestQuestion
 * launches a coroutine whose block runs the API call on the IO dispatcher. There it handles token
 * expiry and server error messages, and turns any thrown error into a locally built response with
 * code 110 and a short message, so nothing escapes the block. The onSuccess handler then publishes
 * the response data, and the onError handler publishes null.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.QuestionBean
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

class QuestionViewModel : BaseViewModel() {

    /**
     * Null means the error handler ran or the response carried no data.
     */
    val questions = SingleLiveEvent<List<QuestionBean>?>()

    /**
     * 请求试题
     */
    fun requestQuestion() {
        viewModelScope.rxLaunch<ZMResponse<out List<QuestionBean>>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        // The type parameter is fixed to "2" on every call.
                        val map = mutableMapOf("type" to "2")
                        val zmResponse = drivingApi.getSystemQuestions(map)
                        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                        // Code 508 runs the app's token-expiry handling and passes the response on
                        // unchanged, so no toast is shown for it.
                        if (zmResponse.code == 508) {
                            CoreApp.CONTEXT.onTokenExpired()
                            return@withContext zmResponse
                        }
                        if (zmResponse.code != 200) {
                            // Only a non-empty message that does not contain "接口" is shown. For
                            // example, code 500 with msg "busy" is toasted, but a msg containing
                            // "接口" or an empty msg is not. The toast is posted through sHandler
                            // rather than shown from this IO-dispatcher block.
                            if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg) }
                            }
                        }
                        return@withContext zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = " + e)
                        val msg = when (e) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Every caught throwable except cancellation is recorded as fatal.
                        if (e !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // Code 110 marks a response built here, not by the server. Its data is
                        // null, so the success handler, which reads it.data, publishes null for
                        // it.
                        return@withContext ZMResponse<List<QuestionBean>>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess { questions.value = it.data }
            onError { questions.value = null }
        }
    }
}
