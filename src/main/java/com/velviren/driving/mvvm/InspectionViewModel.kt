/*
 * Loads the inspection configuration list and single inspection records, and saves filled-in
 * inspection data, publishing each outcome into one of three observable fields. All four requests
 * follow the same path: rxLaunch runs a block that switches to Dispatchers.IO, calls one
 * drivingApi method, reacts to the response code, and turns any thrown Throwable into a fallback
 * ZMResponse built with a fixed message and code 110. The onSuccess and onError handlers then
 * write the data, or null or false, into the matching field. The save requests send JSON that
 * InspectionCacheManager builds at call time.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionBean
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionBean
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.HttpException

class InspectionViewModel : BaseViewModel() {
    /**
     * Filled by requestCheckCarConfig with the configuration data, or with null when the response
     * is not successful or the launch reports an error.
     */
    val checkConfigLiveData = SingleLiveEvent<InspectionBean>()
    /**
     * Filled by requestCheckCarConfigDetail in the same way as checkConfigLiveData, with null on
     * any failure.
     */
    val configDetailLiveData = SingleLiveEvent<UpdateInspectionBean>()
    /**
     * Shared by both save paths, so its value tells an observer whether a save succeeded but not
     * whether it was an update or a new upload.
     */
    val uploadResultLiveData = SingleLiveEvent<Boolean>()

    /**
     * Picks the save path from isUpdate: true sends the id to requestUpdateInspectJson, while
     * false calls uploadInspectJson and ignores the id.
     */
    fun saveInspectJson(plateNum: String?, id: Int, isUpdate: Boolean) =
        if (isUpdate) requestUpdateInspectJson(plateNum, id)
        else uploadInspectJson(plateNum)

    fun requestCheckCarConfig() {
        viewModelScope.rxLaunch<ZMResponse<InspectionBean>> {
            block {
                // The API call, the code handling and the error mapping all run on Dispatchers.IO,
                // and the value of the try or catch becomes the block's result.
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getAllInspections()
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Code 508 calls CoreApp.CONTEXT.onTokenExpired and 200 needs no action.
                        // The response is returned in every case, so non-200 responses still reach
                        // onSuccess as ordinary values.
                        when (response.code) {
                            508 -> CoreApp.CONTEXT.onTokenExpired()
                            200 -> {}
                            else -> {
                                // For any other code, response.msg is shown only when it is
                                // non-empty and does not contain the fixed substring checked here.
                                // The toast is posted to CoreApp.CONTEXT.sHandler instead of being
                                // shown from the IO thread.
                                if (!(TextUtils.isEmpty(response.msg)) && !response.msg.orEmpty().contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.showToast(
                                            CoreApp.CONTEXT,
                                            response.msg
                                        )
                                    }
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // The first matching branch wins: HttpException and ConnectException share
                        // one message, timeouts and JSON parse failures get their own,
                        // cancellation maps to an empty string, and any other throwable uses its
                        // message or a fallback text.
                        val error = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"

                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Unexpected throwables, including parse errors, are recorded here as
                        // non-fatal; network failures and cancellations are not recorded.
                        if (e !is HttpException && e !is java.io.IOException && e !is CancellationException) AGConnectCrash.getInstance().recordException(e);
                        // The catch returns instead of rethrowing, so a failed call comes back as
                        // a normal response value built with the mapped text, code 110 and null
                        // for the remaining fields.
                        ZMResponse(error, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // The success flag decides the value, not the presence of data: a response whose
                // success is false publishes null even if it carries data.
                if (it.success) this@InspectionViewModel.checkConfigLiveData.value = it.data
                else this@InspectionViewModel.checkConfigLiveData.value = null
            }

            onError {
                // Observers get the same null here as for an unsuccessful response, so they can't
                // tell the two cases apart.
                checkConfigLiveData.value = null
            }
        }
    }

    /**
     * Fetches one inspection by id through getInspectInfo and publishes the result into
     * configDetailLiveData. It uses the same code handling and error mapping as
     * requestCheckCarConfig.
     */
    fun requestCheckCarConfigDetail(id: Int) {
        viewModelScope.rxLaunch<ZMResponse<UpdateInspectionBean>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getInspectInfo(id)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        when (response.code) {
                            508 -> CoreApp.CONTEXT.onTokenExpired()
                            200 -> {}
                            else -> {
                                if (!(TextUtils.isEmpty(response.msg)) && !response.msg.orEmpty().contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.showToast(
                                            CoreApp.CONTEXT,
                                            response.msg
                                        )
                                    }
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val error = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"

                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // ConnectException and SocketTimeoutException are IOExceptions, so this
                        // filter skips them even though they got their own messages above.
                        // JsonParseException is not, so it is still recorded.
                        if (e !is HttpException && e !is java.io.IOException && e !is CancellationException) AGConnectCrash.getInstance().recordException(e);
                        ZMResponse(error, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // The same rule as the config request applies: the data is published only when
                // success is true, otherwise null.
                if (it.success) this@InspectionViewModel.configDetailLiveData.value = it.data
                else this@InspectionViewModel.configDetailLiveData.value = null
            }

            onError {
                configDetailLiveData.value = null
            }
        }
    }

    /**
     * The id is sent both as a field and to InspectionCacheManager.buildUploadJson, so the JSON is
     * built for that id.
     */
    fun requestUpdateInspectJson(plateNum: String?, id: Int) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                withContext(Dispatchers.IO) {
                    // The body is built before the try, so an exception thrown while building the
                    // JSON or the RequestBody is not turned into a fallback response by the catch
                    // below. Calling plateNum.toString() turns a null plate number into the text
                    // "null".
                    val requestBody: RequestBody = requestBody(
                        hashMapOf<String, Any>(
                            "plateNum" to plateNum.toString(),
                            "jsonData" to InspectionCacheManager.buildUploadJson(id),
                            "id" to id
                        )
                    )
                    try {
                        // The update endpoint gets the same code handling as the read requests, so
                        // a 508 here also calls onTokenExpired.
                        val response = drivingApi.updateInspection(requestBody)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        when (response.code) {
                            508 -> CoreApp.CONTEXT.onTokenExpired()
                            200 -> {}
                            else -> {
                                if (!(TextUtils.isEmpty(response.msg)) && !response.msg.orEmpty().contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.showToast(
                                            CoreApp.CONTEXT,
                                            response.msg
                                        )
                                    }
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val error = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"

                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        if (e !is HttpException && e !is java.io.IOException && e !is CancellationException) AGConnectCrash.getInstance().recordException(e);
                        ZMResponse(error, 110, null, null, null)
                    }
                }
            }

            onSuccess {
                // The response's success flag is published as it is, so a fallback response from
                // the catch also ends up as this Boolean.
                this@InspectionViewModel.uploadResultLiveData.value = it.success
            }

            onError {
                // An error reported by the launch also becomes false, the same value an
                // unsuccessful response gives.
                this@InspectionViewModel.uploadResultLiveData.value = false
            }
        }
    }

    /**
     * Unlike the update path, no id is sent, and InspectionCacheManager.buildUploadJson is called
     * without arguments.
     */
    fun uploadInspectJson(plateNum: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                withContext(Dispatchers.IO) {
                    // The body follows the same rule as the update path: it is built outside the
                    // try, and a null plate number is sent as the text "null".
                    val requestBody: RequestBody = requestBody(
                        hashMapOf<String, Any>(
                            "plateNum" to plateNum.toString(),
                            "jsonData" to InspectionCacheManager.buildUploadJson()
                        )
                    )
                    try {
                        // addInspection receives only the plate number and the JSON, with no id
                        // field.
                        val response = drivingApi.addInspection(requestBody)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        when (response.code) {
                            508 -> CoreApp.CONTEXT.onTokenExpired()
                            200 -> {}
                            else -> {
                                if (!(TextUtils.isEmpty(response.msg)) && !response.msg.orEmpty().contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.showToast(
                                            CoreApp.CONTEXT,
                                            response.msg
                                        )
                                    }
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val error = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"

                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        if (e !is HttpException && e !is java.io.IOException && e !is CancellationException) AGConnectCrash.getInstance().recordException(e);
                        ZMResponse(error, 110, null, null, null)
                    }
                }
            }

            onSuccess {
                // This writes the same field as the update path, so observers get success or
                // failure without knowing which endpoint was used.
                this@InspectionViewModel.uploadResultLiveData.value = it.success
            }

            onError {
                // Launch errors become false, the same value an unsuccessful response gives.
                this@InspectionViewModel.uploadResultLiveData.value = false
            }
        }
    }
}
