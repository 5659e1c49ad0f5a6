/*
 * Fetches the driver analysis list through drivingApi on the IO dispatcher and publishes the
 * outcome once through analyseChannel. Any exception thrown by the request is caught and turned
 * into a failed ZMResponse, so a failure is handed on as a response value rather than thrown.
 * Observers receive the list on success and null otherwise.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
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

class AnalyseNewViewModel : BaseViewModel() {

    /**
     * Carries one result per requestAnalyse call, and null means the request failed or was not
     * successful.
     */
    val analyseChannel = SingleEventChannel<List<AnalyseNewBean>>()

    fun requestAnalyse() {
        viewModelScope.rxLaunch<ZMResponse<List<AnalyseNewBean>>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getDriverAnalysis()

                        Log.d("zmResponse", "TypeToken = ${response.code}")

                        // Show failure messages on the main thread, except those mentioning "接口"
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") != true) {
                            // Android shows toasts only from a Looper thread, and this block runs
                            // on an IO thread, so the toast is posted to the app handler.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, response.msg)
                            }
                        }

                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")

                        // Turns the exception type into a user-facing message: cancellation gets
                        // an empty message, and any other error uses its own message or a fixed
                        // text.
                        val errorMsg = when (e) {
                            is ConnectException, is HttpException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }

                        // Gives back code 110 with no data instead of rethrowing.
                        ZMResponse<List<AnalyseNewBean>>(errorMsg, 110, null, null, null)
                    }
                }
            }

            onSuccess = { response->
                viewModelScope.launch {
                    // The send runs in a new viewModelScope coroutine because send suspends. An
                    // unsuccessful response sends null, so observers still get a result.
                    if (response.success) analyseChannel.send(response.data)
                    else analyseChannel.send(null)
                }
            }


            onError = {
                viewModelScope.launch {
                    // An error reported here reaches observers as null, just like an unsuccessful
                    // response.
                    analyseChannel.send(null)
                }
            }
        }
    }

}
