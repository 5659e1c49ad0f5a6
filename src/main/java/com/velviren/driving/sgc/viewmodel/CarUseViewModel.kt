/*
 * Wraps the driving API's vehicle-use calls (vehicles in use, vehicle associations, use, return,
 * risk and inspection config) and publishes each outcome on its own SingleEventChannel for the
 * screens to collect. Each public method starts one rxLaunch request: block performs the API call,
 * and the onSuccess and onError lambdas each open a viewModelScope coroutine to send the result.
 * Boolean channels reduce a response to true or false, and list channels fall back to an empty
 * list. The methods share no state beyond these channels, so they can be called in any order.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.dto.CombineCarDTO
import com.gyf.cactus.core.bean.dto.VehicleReturnDTO
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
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

class CarUseViewModel : BaseViewModel() {

    /**
     * Each channel carries the result of exactly one request method below; a screen waiting on a
     * result must collect the matching channel.
     */
    var requestUseResult = SingleEventChannel<Boolean>()

    var assocList = SingleEventChannel<List<CarRegDTO>>()

    var applyAssocResult = SingleEventChannel<Boolean>()
    var returnResult = SingleEventChannel<Boolean>()
    var riskConfig = SingleEventChannel<List<VehicleRiskConfig>>()
    var inspectConfig = SingleEventChannel<List<VehicleInspectConfig>>()
    var usingCarList = SingleEventChannel<List<CarUseDTO>>()
    var unbindResult = SingleEventChannel<Boolean>()

    fun fetchUsingCar() {
        viewModelScope.rxLaunch<ZMResponse<List<CarUseDTO>>> {
            block = {
                drivingApi.getVehiclesInUse()
            }
            onSuccess = {
                viewModelScope.launch {
                    // Nothing is sent when the code is not 200 or the success flag is unset, so a
                    // collector gets no event for such a response; only onError sends the
                    // empty-list fallback.
                    if (it.code == 200) {
                        if (it.success) {
                            val data = it.data ?: emptyList()
                            usingCarList.send(data)
                        }
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    usingCarList.send(emptyList())
                }
            }
        }
    }

    fun unbindAssoc(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                drivingApi.unbindVehicleAssoc(id)
            }
            // True is sent only when the response has code 200 and its success flag set; any
            // other response, or onError, sends false.
            onSuccess = {
                viewModelScope.launch {
                    unbindResult.send(it.code == 200 && it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    unbindResult.send(false)
                }
            }
        }
    }

    /**
     * The filter argument is passed as null; on failure an empty list is sent so a collector still
     * receives a value.
     */
    fun fetchAssocList() {
        viewModelScope.rxLaunch<ZMResponse<List<CarRegDTO>>> {
            block = {
                drivingApi.listVehicleAssocs(null)
            }
            // AssocListResultHandler also keeps the list in DriverInfoCache, where the use screens start from
            onSuccess = AssocListResultHandler(this@CarUseViewModel)
            onError = {
                viewModelScope.launch {
                    assocList.send(emptyList())
                }
            }
        }
    }

    /**
     * Unlike the other methods, block catches its own failures and returns them as a response.
     * onSuccess sends true only when the success flag is set and data is true; a set flag with
     * null data sends false.
     */
    fun applyAssoc(dto: CombineCarDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                val request = suspend {
                    val response: ZMResponse<Boolean> = drivingApi.applyVehicleAssoc(dto)
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // A toast appears only for a non-200 code with a non-empty message that does
                    // not contain the listed substring. For example, code 500 with a plain message
                    // shows a toast, and code 200 never does.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                            "接口"
                        )
                    ) {
                        // request() runs on Dispatchers.IO, so the toast is posted through the
                        // app's handler instead of being shown from the IO thread.
                        CoreApp.CONTEXT.sHandler.post {
                            CoreApp.CONTEXT.showToast(response.msg)
                        }
                    }
                    response
                }
                withContext(Dispatchers.IO) {
                    try {
                        request()
                    } catch (e: Throwable) {
                        // Any failure is turned into an error response with code 110
                        e.printStackTrace()
                        Log.d("zmResponse", "error = ${e}")
                        // The message is chosen by exception type: HTTP and connection failures
                        // share one text, while timeouts and JSON parse errors each get their own.
                        // Cancellation gives an empty message, and any other exception uses its
                        // own message or a fixed fallback.
                        val exMsg = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> {
                                ""
                            }

                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // Returning this response instead of rethrowing keeps the exception inside
                        // block, so the onSuccess path handles it and reads the success flag of
                        // this code-110 response.
                        ZMResponse<Boolean>(exMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    val success = it.success
                    if (success) {
                        applyAssocResult.send(it.data ?: false)
                    } else {
                        applyAssocResult.send(false)
                    }
                }

            }
            onError = {
                viewModelScope.launch {
                    applyAssocResult.send(false)
                }
            }
        }
    }

    /**
     * Only the success flag decides the result here; the response code is not checked, unlike in
     * unbindAssoc.
     */
    fun requestUsageVehicle(useDTO: CarUseDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                drivingApi.useVehicle(useDTO)
            }
            onSuccess = {
                viewModelScope.launch {
                    requestUseResult.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    requestUseResult.send(false)
                }
            }
        }
    }

    /**
     * As in requestUsageVehicle, true depends only on the success flag, and the onError path sends
     * false.
     */
    fun returnVehicle(dto: VehicleReturnDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                drivingApi.returnVehicle(dto)
            }
            onSuccess = {
                viewModelScope.launch {
                    returnResult.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    returnResult.send(false)
                }
            }
        }
    }

    /**
     * Same pattern as fetchUsingCar: a non-200 or unsuccessful response sends nothing, null data
     * becomes an empty list, and onError sends an empty list.
     */
    fun fetchUseRiskConfig() {
        viewModelScope.rxLaunch<ZMResponse<List<VehicleRiskConfig>>> {
            block = {
                drivingApi.getVehicleRiskConfig()
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.code == 200) {

                        if (it.success) {
                            val data = it.data ?: emptyList()

                            riskConfig.send(data)
                        }
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    riskConfig.send(emptyList())
                }
            }
        }
    }

    fun fetchVehicleUsageInspectConfig() {
        // The API returns a MutableList, which is sent on a channel typed as List. The fallback
        // and no-send rules are the same as in fetchUseRiskConfig.
        viewModelScope.rxLaunch<ZMResponse<MutableList<VehicleInspectConfig>>> {
            block = {
                drivingApi.getVehicleUsageConfig()
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.code == 200) {
                        if (it.success) {
                            val data = it.data ?: emptyList()
                            inspectConfig.send(data)
                        }
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    inspectConfig.send(emptyList())
                }
            }
        }
    }
}
