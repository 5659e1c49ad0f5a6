/*
 * Fetches the user's achievement data and publishes the outcome as one-shot events on
 * medalChannel. requestMedal runs the API call on the IO dispatcher inside rxLaunch and turns any
 * thrown exception into a ZMResponse carrying a user-facing message. It then sends either the
 * response data or null to the channel.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.MedalBean
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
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

class MedalViewModel : BaseViewModel() {

    /**
     * Carries the medal data when the response is successful, and null when it is not or when
     * rxLaunch reports an error.
     */
    val medalChannel = SingleEventChannel<MedalBean>()

    fun requestMedal() {
        viewModelScope.rxLaunch<ZMResponse<MedalBean>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getUserAchievement()
                        response.apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            // A non-200 code with a non-empty message is toasted unless the
                            // message contains the substring checked here. apply returns the
                            // response either way.
                            if (code != 200 && !TextUtils.isEmpty(msg) && msg?.contains("接口") != true) {
                                // The toast is posted through the app's handler instead of being
                                // shown directly from the IO dispatcher thread.
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(
                                        CoreApp.CONTEXT,
                                        this.msg
                                    )
                                }
                            }

                        }
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        Log.d("zmResponse", "error = $th")
                        val message = when (th) {
                            is HttpException ->
                                "网络连接失败，请稍后尝试"

                            is ConnectException ->
                                "网络连接失败，请稍后尝试"

                            is SocketTimeoutException ->
                                "网络连接超时"

                            is JsonParseException ->
                                "数据解析异常"

                            is CancellationException -> ""
                            else -> th.message ?: "No Message Error"
                        }
                        // The failure is returned as a value with this fixed code and the mapped
                        // message instead of being rethrown. Cancellation maps to an empty
                        // message.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                viewModelScope.launch {
                    // An unsuccessful response publishes null, the same event the error path
                    // sends.
                    if (it.success) {
                        medalChannel.send(it.data)
                    } else {
                        medalChannel.send(null)
                    }
                }
            }
            onError {
                viewModelScope.launch {
                    medalChannel.send(null)
                }
            }
        }
    }

}
