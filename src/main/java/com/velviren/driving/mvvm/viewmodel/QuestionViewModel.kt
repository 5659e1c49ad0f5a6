/*
 * Requests the system question list with type "2" on the IO dispatcher and passes the result to
 * observers through a single-event channel. Server replies whose code is not 200 can raise a
 * toast. Any thrown error is turned into a ZMResponse, so the block still returns a value.
 * onSuccess sends the response data, and onError sends null.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.QuestionBean
import com.velviren.core.CoreApp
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
 * 问题列表
 */
class QuestionViewModel : BaseViewModel() {

    /**
     * Each result goes out as one event. The getter below exposes this same instance and there is
     * no setter.
     */
    private val _questions = SingleEventChannel<List<QuestionBean>>()
    val questions: SingleEventChannel<List<QuestionBean>>
        get() = _questions

    fun requestQuestion() {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO){
                        val params: MutableMap<String, String> = mutableMapOf("type" to "2")
                        try {
                            val zmResponse = drivingApi.getSystemQuestions(params)
                            Log.d("zmResponse","TypeToken = ${zmResponse.code}")
                            if(zmResponse.code != 200){
                                // No toast is shown when msg is empty or contains 接口. The response
                                // is returned either way.
                                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg!!.contains("接口")) {
                                    // The toast is posted to the app handler as a task because
                                    // this code runs on Dispatchers.IO.
                                    CoreApp.CONTEXT.sHandler
                                        .post(ShowMessageTask(zmResponse))
                                }
                            }
                            zmResponse
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse","error = ${e}")
                            // For example, a SocketTimeoutException gives 网络连接超时 and a
                            // CancellationException gives an empty message. Other errors use their
                            // own message, or the fallback text if they have none.
                            val message = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            // The caught error becomes a returned response built from the chosen
                            // message and 110 instead of propagating.
                            ZMResponse(message, 110, null, null, null)
                        }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    _questions.send(it.data)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Sending null tells observers that the request failed.
                    _questions.send(null)
                }
            }
        }
    }
}
