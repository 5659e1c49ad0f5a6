/*
 * Fetches the first page of articles matching a title text and passes the result, or null, to
 * observers through articleChannel. getArticle builds the request body and calls drivingApi on
 * Dispatchers.IO. Any exception from that call is turned into a ZMResponse with code 110 and a
 * message chosen by exception type, so it is returned rather than thrown. rxLaunch then routes the
 * outcome to onSuccess or onError, and each of these sends on the channel from a new
 * viewModelScope coroutine.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.ext.rxLaunch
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

class ArticleViewModel : BaseViewModel() {

    /**
     * Carries data only on success and null otherwise, so collectors must treat null as a failed
     * or empty load.
     */
    val articleChannel = SingleEventChannel<ArticleResponse>()


    /**
     * Always asks for page 1, and content is passed as mainTitle even when it is null.
     */
    fun getArticle(content: String?, pageSize: Int = 5) {
        viewModelScope.rxLaunch<ZMResponse<ArticleResponse>> {
            block = {
                withContext(Dispatchers.IO) {
                    val body = requestBody(mapOf("page" to 1, "pageSize" to pageSize, "mainTitle" to content))
                    try {
                        val response = drivingApi.getArticle(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Server messages are shown as a toast, except those mentioning the API itself
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) &&
                            !response.msg!!.contains("\u63a5\u53e3")
                        ) {
                            // The toast is posted through sHandler rather than shown directly,
                            // because this code runs on an IO thread.
                            CoreApp.CONTEXT.sHandler.post {
                                CoreApp.CONTEXT.showToast(response.msg)
                            }
                        }
                        // The response is returned whatever its code, and onSuccess then checks
                        // it.success.
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Returning a response here, instead of rethrowing, makes this failure
                        // look like a server reply to rxLaunch.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success)
                        articleChannel.send(it.data)
                    else
                        articleChannel.send(null)
                }
            }
            // Sends null as an unsuccessful response does, so collectors get the same signal for
            // both.
            onError = {
                viewModelScope.launch {
                    articleChannel.send(null)
                }
            }
        }
    }

}
