/*
 * Runs two server lookups and publishes each result as a one-shot event on its own channel. One
 * looks up company users by a query string, and the other looks up a vehicle registration by
 * plate. Each request runs on the IO dispatcher inside rxLaunch, and a non-200 reply carrying a
 * message is shown as a toast. Any exception thrown by the call is caught and turned into a
 * ZMResponse with code 110, so it reaches onSuccess rather than onError. onSuccess sends the data
 * when the response reports success and null otherwise, and onError also sends null.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import app.network.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class SearchViewModel : BaseViewModel() {
    /**
     * Built once per ViewModel against the "/love-user/" path; only the user lookup uses it, while
     * the plate lookup goes through drivingApi.
     */
    val userApi: UserApi = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)


    /**
     * A null event on either channel means the request failed, threw, or the server did not report
     * success.
     */
    val userChannel = SingleEventChannel<List<UserInfoData>>()
    val carChannel = SingleEventChannel<CarRegDTO>()



     /**
      * The query is passed through unchanged, with no check for empty input.
      */
     fun getCompanyUserByQuery(query: String) {
        viewModelScope.rxLaunch<ZMResponse<List<UserInfoData>>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        userApi.getCompanyUserByQuery(query).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            // Server messages mentioning the API itself are not shown to the user
                            if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                // The toast is posted to sHandler because this code runs on the IO
                                // dispatcher. For example, code 500 with msg "x" shows a toast,
                                // while code 200 or an empty msg shows nothing.
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(
                                        CoreApp.CONTEXT,
                                        msg
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // This synthetic response is the value returned from withContext, so
                        // rxLaunch treats it as a success. For example, a SocketTimeoutException
                        // yields code 110 with the timeout text. A CancellationException yields an
                        // empty message, and messages built here are never toasted.
                        ZMResponse<List<UserInfoData>>(
                            msg = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            code = 110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }


            // A new coroutine is launched because send suspends and this callback is a plain
            // lambda.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        userChannel.send(it.data)
                    } else {
                        userChannel.send(null)
                    }
                }
            }
            // Sending null here lets observers clear any waiting state when rxLaunch reports a
            // failure.
            onError = {
                viewModelScope.launch {
                    userChannel.send(null)
                }
            }
        }
    }

    fun queryVehicleByPlate(query: String) {
        viewModelScope.rxLaunch<ZMResponse<CarRegDTO>> {
            block = {
                withContext(Dispatchers.IO) {
                    // Unlike the user lookup, the plate is wrapped in a request body built from
                    // the map {"query": query}. The body is built before the try block, so an
                    // exception from requestBody is not caught here.
                    val body = requestBody(mapOf("query" to query))
                    try {
                        drivingApi.queryVehicleByPlate(body).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            // Server messages mentioning the API itself are not shown to the user
                            if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(
                                        CoreApp.CONTEXT,
                                        msg
                                    )
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // This uses the same exception-to-message mapping and code 110 as the user
                        // lookup.
                        ZMResponse<CarRegDTO>(
                            msg = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            code = 110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }

            // Results reach carChannel only through this callback or onError.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        carChannel.send(it.data)
                    } else {
                        carChannel.send(null)
                    }
                }
            }
            // This mirrors the user lookup, where any reported failure becomes a null event.
            onError = {
                viewModelScope.launch {
                    carChannel.send(null)
                }
            }
        }
    }

}
