/*
 * Loads and submits vehicle registration data for the UI, and passes each outcome to observers
 * through SingleEventChannel fields. Every public method starts an rxLaunch job on viewModelScope
 * and runs the drivingApi call inside withContext(Dispatchers.IO). Any Throwable from the call is
 * caught and turned into a ZMResponse with code 110 and a readable message, so a failure comes
 * back as a normal return value. Non-200 responses that carry a message are shown as a toast by
 * posting to CoreApp's sHandler. The methods share no state besides the channels, so they can be
 * called in any order.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.ext.rxLaunch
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

class CarRegViewModel : BaseViewModel() {

    /**
     * Gets the success flag from requestDriverAuth, or false if its rxLaunch job reports an error.
     */
    var driverAuthResult = SingleEventChannel<Boolean>()
    /**
     * Gets the config list when the response reports success, and null for an unsuccessful
     * response or an error.
     */
    var carConfigList = SingleEventChannel<List<VehicleInspectConfig>>()
    /**
     * Filled from inside loadVehicleList's block, not from rxLaunch callbacks: the list on
     * success, null otherwise.
     */
    var carRegList = SingleEventChannel<List<CarRegDTO>>()
    var carRegDetail = SingleEventChannel<CarRegDTO>()
    /**
     * Gets the success flag from updateVehicle, or false if its rxLaunch job reports an error.
     */
    var vehicleUpdateResult = SingleEventChannel<Boolean>()
    /**
     * Fetches the inspect config list and sends the outcome to carConfigList, with null for every
     * kind of failure.
     */
    fun loadCarConfig() {
        viewModelScope.rxLaunch<ZMResponse<List<VehicleInspectConfig>>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val responses = drivingApi.getVehicleInspectConfig()
                        Log.d("zmResponse", "TypeToken = " + responses.code)
                        // Shows a toast only for a non-200 code whose message is non-empty and
                        // does not contain the literal 接口; any other message is dropped silently.
                        if (responses.code != 200
                            && !TextUtils.isEmpty(responses.msg) && !responses.msg.orEmpty().contains("接口")) {
                            // Posted rather than called directly because this code runs on an IO
                            // dispatcher thread, so the toast runs on the handler's looper.
                            CoreApp.CONTEXT.sHandler.post(CarConfigToastRunnable(responses))
                        }
                        responses
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        Log.d("zmResponse", "error = $exception")
                        // Maps the exception to text for the user; for example, a
                        // SocketTimeoutException gives "网络连接超时". On the JVM, kotlinx coroutine
                        // cancellation throws this java.util.concurrent CancellationException, so
                        // cancellation yields an empty message. Other exceptions use their own
                        // message, or "No Message Error" when that is null.
                        val exceptionMsg = when (exception) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> { // 解析异常
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> exception.message ?: "No Message Error"
                        }
                        // Failure shape: the mapped message, code 110 and the other three fields
                        // null; it is returned, not thrown, so consumers decide through its
                        // success flag.
                        ZMResponse<List<VehicleInspectConfig>>(exceptionMsg, 110, null, null, null)
                    }
                }
            }
            // Checks it.success instead of reading data blindly, so a non-successful response
            // sends null even if it carries data.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        carConfigList.send(it.data)
                    } else {
                        carConfigList.send(null)
                    }
                }
            }
            // Sends null so the observer still gets a result when the job itself reports an error.
            onError = {
                viewModelScope.launch {
                    carConfigList.send(null)
                }
            }
        }
    }

    /**
     * Fetches one vehicle by id, which may be null and is passed through as given, and sends it to
     * carRegDetail, with null on any failure.
     */
    fun loadVehicleDetail(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<CarRegDTO>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val responses = drivingApi.getVehicleDetail(id)
                        Log.d("zmResponse", "TypeToken = " + responses.code)
                        if (responses.code != 200
                            && !TextUtils.isEmpty(responses.msg) && !responses.msg.orEmpty().contains("接口")) {
                            // Same filter as loadCarConfig, but the toast goes through a runnable
                            // built from this detail response.
                            CoreApp.CONTEXT.sHandler.post(VehicleDetailToastRunnable(responses))
                        }
                        responses
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        Log.d("zmResponse", "error = $exception")
                        val exceptionMsg = when (exception) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> { // 解析异常
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> exception.message ?: "No Message Error"
                        }
                        // Same code 110 failure shape as loadCarConfig.
                        ZMResponse<CarRegDTO>(exceptionMsg, 110, null, null, null)
                    }
                }
            }
            // A non-successful response sends null rather than its data, matching loadCarConfig.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        carRegDetail.send(it.data)
                    } else {
                        carRegDetail.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    carRegDetail.send(null)
                }
            }
        }
    }

    /**
     * Fetches a page of vehicles filtered by type and an optional keyword, and sends the result
     * straight to carRegList from inside the block; no onSuccess or onError is set.
     */
    fun loadVehicleList(nodeType: Int?, keyword: String? = null) {
        viewModelScope.rxLaunch<ZMResponse<List<CarRegDTO>>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // LinkedHashMap keeps insertion order, so "query" comes before "type" when
                        // both are present. For example, (2, null) gives {type=2} and (2, "abc")
                        // gives {query=abc, type=2}.
                        val maps = LinkedHashMap<String, Any?>()
                        if (!TextUtils.isEmpty(keyword)) maps["query"] = keyword
                        // "type" is always put, even when nodeType is null, while "query" is left
                        // out for a null or empty keyword.
                        maps["type"] = nodeType
                        val responses = drivingApi.pageVehicles(requestBody(maps))
                        Log.d("zmResponse", "TypeToken = ${responses.code}")
                        // Unlike the other methods, there is no 接口 check here, so any non-empty
                        // message on a non-200 code is shown as a toast.
                        if (responses.code != 200
                            && !TextUtils.isEmpty(responses.msg)) {
                            CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, responses.msg) }
                        }
                        responses
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        Log.d("zmResponse", "error = $exception")
                        val exceptionMsg = when (exception) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> { // 解析异常
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> exception.message ?: "No Message Error"
                        }
                        ZMResponse<List<CarRegDTO>>(exceptionMsg, 110, null, null, null)
                    }.also {
                        if (it.success) {
                            // Switches to Main only for the success path; a successful response
                            // with null data still sends null.
                            withContext(Dispatchers.Main) {
                                it.data?.let { list ->
                                    carRegList.send(list)
                                } ?: carRegList.send(null)
                            }
                        } else {
                            // The failure path sends null while still on the IO dispatcher,
                            // without the Main switch.
                            carRegList.send(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits a vehicle registration through registerVehicle and sends the response's success flag
     * to driverAuthResult; the response data is ignored.
     */
    fun requestDriverAuth(dto: CarRegDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val responses = drivingApi.registerVehicle(dto)
                        Log.d("zmResponse", "TypeToken = " + responses.code)
                        if (responses.code != 200
                            && !TextUtils.isEmpty(responses.msg) && !responses.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, responses.msg) }
                        }
                        responses
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        Log.d("zmResponse", "error = $exception")
                        val exceptionMsg = when (exception) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> { // 解析异常
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> exception.message ?: "No Message Error"
                        }
                        ZMResponse<Boolean>(exceptionMsg, 110, null, null, null)
                    }
                }
            }

            onSuccess = {
                viewModelScope.launch {
                    // Sends the flag as it is, so a rejected request and the catch-built response
                    // both arrive as whatever success they report.
                    driverAuthResult.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Sends false so the observer still gets an answer when the job reports an
                    // error.
                    driverAuthResult.send(false)
                }
            }
        }
    }

    /**
     * Same flow as requestDriverAuth, but it calls updateVehicle and sends the success flag to
     * vehicleUpdateResult.
     */
    fun updateVehicle(dto: CarRegDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val responses = drivingApi.updateVehicle(dto)
                        Log.d("zmResponse", "TypeToken = " + responses.code)
                        if (responses.code != 200
                            && !TextUtils.isEmpty(responses.msg) && !responses.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, responses.msg) }
                        }
                        responses
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                        Log.d("zmResponse", "error = $exception")
                        val exceptionMsg = when (exception) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> { // 解析异常
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> exception.message ?: "No Message Error"
                        }
                        ZMResponse<Boolean>(exceptionMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // Only the success flag reaches observers; the message has already been shown
                    // as a toast by the block when it qualified.
                    vehicleUpdateResult.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Sends false so the caller is not left waiting when the job itself reports an
                    // error.
                    vehicleUpdateResult.send(false)
                }
            }
        }
    }
}
