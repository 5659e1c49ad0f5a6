/*
 * Configures a LaunchBuilder to request the driver list with pageAuthDrivers and deliver the
 * result to the view model's driver list channel. The block builds a request body from the
 * optional query and calls the API on the IO dispatcher. Any throwable from the call is turned
 * into a ZMResponse rather than propagated. Replies with a non-200 code and a message that does
 * not mention 接口 are posted as a ShowResponseMessage to CoreApp.CONTEXT.sHandler. onSuccess sends
 * the data or null, and onError always sends null.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DriverModel
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * 请求驾驶员列表启动器
 */
class DriverListLauncher(
    val query: String, val viewModel: AuthViewModel
) : (LaunchBuilder<ZMResponse<DriverModel>>) -> Unit {
    override fun invoke(builder: LaunchBuilder<ZMResponse<DriverModel>>) {
        builder.block {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>()
                // An empty query leaves the map empty, so the request body carries no query key.
                if (!TextUtils.isEmpty(query)) {
                    params["query"] = query
                }
                val body: RequestBody =
                    viewModel.requestBody(params)
                // Errors from the API call are caught and returned as a response value, so they
                // reach the builder as a result, not as an exception.
                return@withContext try {
                    val zmResponse = viewModel.drivingApi.pageAuthDrivers(body)
                    Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                    // 非接口类错误信息在主线程提示
                    if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains(
                            "接口"
                        )
                    ) {
                        CoreApp.CONTEXT.sHandler.post(ShowResponseMessage(zmResponse))
                    }
                    return@withContext zmResponse
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = ${e}")
                    // Every caught error becomes a response with code 110 and null for its other
                    // arguments. For example, a SocketTimeoutException gives the message 网络连接超时.
                    // Coroutine cancellation is also caught because it is a Throwable, and it gets
                    // an empty message.
                    ZMResponse<DriverModel>(
                        when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        },
                        110,
                        null,
                        null,
                        null
                    )
                }
            }
        }

        // Sends the payload when the response reports success, otherwise null.
        builder.onSuccess { response ->
            viewModel.viewModelScope.launch {
                if (response.success) {
                    viewModel.driverListChannel.send(response.data)
                } else {
                    viewModel.driverListChannel.send(null)
                }
            }
        }
        // The cause is not inspected; every error reaches the channel as null.
        builder.onError { cause ->
            viewModel.viewModelScope.launch {
                viewModel.driverListChannel.send(null)
            }
        }
    }

}
