/*
 * Asks the driving API whether a newer app version exists and passes the result to the view
 * model's appUpdateModel channel. The block runs the request on the IO dispatcher and catches
 * every Throwable, turning it into a response object instead of throwing. onSuccess sends the data
 * only for a successful response and null otherwise. onError also sends null.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.LaunchBuilder
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import update.UpdateChecker

class CheckUpdateLauncher(
        private val brand: String?,
        private val viewModel: UserViewModel
) :  Function1<LaunchBuilder<ZMResponse<UpdateBean>>, Unit>{

    override fun invoke(launch: LaunchBuilder<ZMResponse<UpdateBean>>) {
        launch.block {
            return@block withContext(Dispatchers.IO) {
                val params = mapOf(
                        "appversion" to UpdateChecker.APP_VERSION,
                        "factory" to brand.toString(),
                        "terminal" to "android"
                )
                return@withContext try {
                    val request = viewModel.requestBody(params)
                    val zmResponse = viewModel.drivingApi.getNewVersionList(request)
                    Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                    // A toast appears only when the code is not 200, the message is non-empty and
                    // the message lacks that substring. It is posted through CoreApp's handler
                    // instead of being shown from this IO thread.
                    if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !(zmResponse.msg ?: "").contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.showToast(CoreApp.CONTEXT, zmResponse.msg)
                        }
                    }
                    zmResponse
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    // Network, timeout and parse errors get fixed messages, cancellation gets an
                    // empty one, and other errors keep their own message or a fallback.
                    val msg = when (e) {
                        is HttpException -> "网络连接失败，请稍后尝试"
                        is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // Failed request is reported as a response with code 110
                    ZMResponse<UpdateBean>(msg, 110, null, null, null)
                }
            }
        }
        launch.onSuccess {
            viewModel.viewModelScope.launch {
                // The success flag decides what is sent, so a failed request still reaches
                // listeners as null.
                if (it.success) {
                    viewModel.appUpdateModel.send(it.data)
                } else {
                    viewModel.appUpdateModel.send(null)
                }
            }
        }
        launch.onError {
            viewModel.viewModelScope.launch {
                viewModel.appUpdateModel.send(null)
            }
        }
    }
}
