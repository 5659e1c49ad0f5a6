/*
 * Fetches the vehicles currently in work, optionally filtered by licence plate, and publishes the
 * result as one event on carUseChannel. The request runs on Dispatchers.IO inside rxLaunch, and
 * any thrown error is turned into a ZMResponse there. So the onSuccess branch receives both real
 * and synthetic responses. Every path sends exactly one value, either the list or null.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.ext.rxLaunch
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

class WorkingCarViewModel : BaseViewModel() {

    /**
     * Subscribers get the vehicle list on success and null on any failure, so null must be handled
     * as an error rather than an empty result.
     */
    var carUseChannel: SingleEventChannel<List<CarUseDTO>?> = SingleEventChannel()

    fun requestWorkingCar(query: String? = null) {
        viewModelScope.rxLaunch<ZMResponse<List<CarUseDTO>>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // Both null and "" count as no filter and produce a blank CarUseDTO, so
                        // requestWorkingCar() and requestWorkingCar("") send the same request.
                        val carUseDTO = if (TextUtils.isEmpty(query)) {
                            CarUseDTO()
                        } else {
                            CarUseDTO().apply {
                                this.licensePlate = query
                            }
                        }
                        val zmResponse = drivingApi.getVehiclesInWork(carUseDTO)
                        Log.d("zmResponse", "TypeToken = " + zmResponse.code)
                        // A message is posted only for non-200 codes that carry a non-empty msg
                        // without the fixed substring. For example, code 500 with an empty msg
                        // shows nothing.
                        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post(ToastMessageRunnable(zmResponse))
                        }
                        zmResponse
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d("zmResponse", "error = $error")
                        // Each listed exception type maps to a fixed message. Cancellation maps to
                        // an empty message, and any other error uses its own message or a default.
                        val e = when (error) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> ""
                            else -> error.message ?: "No Message Error"
                        }
                        // The fallback carries code 110 and null data, so a failure yields a value
                        // instead of an exception.
                        ZMResponse<List<CarUseDTO>>(e, 110, null, null, null)
                    }
                }
            }
            onSuccess = { response ->
                viewModelScope.launch {
                    // The list is sent only when success is true; otherwise subscribers receive
                    // null.
                    if (response.success) {
                        carUseChannel.send(response.data)
                    } else {
                        carUseChannel.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    carUseChannel.send(null)
                }
            }
        }
    }

}
