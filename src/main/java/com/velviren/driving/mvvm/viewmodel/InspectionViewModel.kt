/*
 * Fetches inspection data and submits new or edited vehicle inspection records for the inspection
 * screens, reporting each result through one-shot event channels. Each request runs through
 * rxLaunch on viewModelScope with its network work on Dispatchers.IO. A thrown request error
 * becomes a response with code 110 and no data, and the server message may be toasted when the
 * code is not 200. The onSuccess and onError callbacks then send into a channel from a fresh
 * coroutine, so observers get data, a boolean outcome, or null for failure. Submissions take their
 * JSON payload from InspectionCacheManager, so the cache must hold the edited inspection before a
 * submit call.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionBean
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionBean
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

class InspectionViewModel : BaseViewModel() {

    /**
     * Receives the list from requestCheckCarConfig, or null when the call failed or the response
     * was not successful.
     */
    val inspectionChannel = SingleEventChannel<InspectionBean>()
    /**
     * Receives one inspection's detail from requestCheckCarConfigDetail, or null on any failure.
     */
    val updateInspectionChannel = SingleEventChannel<UpdateInspectionBean>()
    /**
     * Shared by both submit paths: true only when the add or update response reports success,
     * false otherwise, so an observer cannot tell which path produced the value.
     */
    val saveResultChannel = SingleEventChannel<Boolean>()

    /**
     * Chooses the update path, which sends id and uses the cached JSON for that id, or the add
     * path, which ignores id entirely; both report through saveResultChannel.
     */
    fun submitInspectJson(plateNum:String?, id: Int, address: String?, noUploadPhotos:List<String>?, isUpdate: Boolean) {
        if (isUpdate){
            requestUpdateInspectJson(plateNum,id,address, noUploadPhotos)
        } else {
            uploadInspectJson(plateNum,address, noUploadPhotos)
        }
    }

    /**
     * Loads all inspections. For example, code 500 with msg "bad" toasts "bad", while code 200, an
     * empty msg, or a msg containing the marker text shows nothing; the response is returned to
     * onSuccess either way.
     */
    fun requestCheckCarConfig() {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.getAllInspections()
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // Toast the server message on failure, except for interface errors
                        if (!(zmResponse.code == 200 || TextUtils.isEmpty(zmResponse.msg) || zmResponse.msg!!.contains("接口"))) {
                            // The block runs on an IO thread, so the toast is posted through the
                            // app-wide handler instead of being shown here; the !! above cannot
                            // throw because isEmpty has already ruled out a null msg through
                            // short-circuit evaluation.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Maps known failures to fixed user-facing texts; a cancellation gets an
                        // empty message, and any other error falls back to its own message or "No
                        // Message Error". The message is not toasted here, only carried in the
                        // response.
                        val message = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> {
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // Returning a response instead of rethrowing means a network failure
                        // reaches onSuccess, not onError, and is told apart only by its success
                        // flag.
                        return@withContext ZMResponse<InspectionBean>(message, 110, null, null, null)
                    }
                }
            }
            // Each send runs in a new coroutine because the callback itself is not suspending;
            // null is the failure signal for observers.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success){
                        inspectionChannel.send(it.data)
                    } else {
                        inspectionChannel.send(null)
                    }
                }
            }
            // The block already catches every Throwable from the request, so those failures do not
            // arrive here; this still sends null so observers get an answer for other errors.
            onError = {
                viewModelScope.launch {
                    inspectionChannel.send(null)
                }
            }
        }
    }

    /**
     * Same flow as requestCheckCarConfig, but for the single inspection with the given id,
     * delivering to updateInspectionChannel.
     */
    fun requestCheckCarConfigDetail(id:Int) {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.getInspectInfo(id)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        if (!(zmResponse.code == 200 || TextUtils.isEmpty(zmResponse.msg) || zmResponse.msg!!.contains("接口"))) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> {
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // Typed as UpdateInspectionBean so the fallback matches the detail call's
                        // response type.
                        return@withContext ZMResponse<UpdateInspectionBean>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success){
                        updateInspectionChannel.send(it.data)
                    } else {
                        updateInspectionChannel.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    updateInspectionChannel.send(null)
                }
            }
        }
    }

    /**
     * Sends an edit of an existing record; the caller must have loaded that record's entries into
     * InspectionCacheManager so buildUploadJson(id) can build its payload.
     */
    fun requestUpdateInspectJson(plateNum:String?, id: Int, address: String?, noUploadPhotos:List<String>?) {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    // plateNum.toString() turns a null plate into the text "null", while a null
                    // address or photo list stays null in the map.
                    val params = mutableMapOf<String, Any?>(
                        "plateNum" to plateNum.toString(),
                        "jsonData" to InspectionCacheManager.buildUploadJson(id),
                        "id" to id,
                        "images" to noUploadPhotos,
                        "address" to address
                    )
                    // Params and body are built before the try, so an exception from
                    // buildUploadJson or requestBody is not mapped to a code-110 response and is
                    // not caught here.
                    val body = requestBody(params)
                    try {
                        val zmResponse = drivingApi.updateInspection(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        if (!(zmResponse.code == 200 || TextUtils.isEmpty(zmResponse.msg) || zmResponse.msg!!.contains("接口"))) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> {
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // The payload type is Any because only the success flag of this response
                        // is used.
                        return@withContext ZMResponse<Any>(message, 110, null, null, null)
                    }
                }
            }
            // Only the boolean outcome is forwarded; the response data and message are dropped.
            onSuccess = {
                viewModelScope.launch {
                    saveResultChannel.send(it.success)
                }
            }
            // Sends false so the save screen gets a failed result even when the error escaped the
            // block's try.
            onError = {
                viewModelScope.launch {
                    saveResultChannel.send(false)
                }
            }
        }
    }

    /**
     * Creates a new record from the cached JSON built without an id; otherwise it behaves like
     * requestUpdateInspectJson.
     */
    fun uploadInspectJson(plateNum:String?, address: String?, noUploadPhotos:List<String>?) {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    val params = mutableMapOf<String, Any?>(
                        "plateNum" to plateNum.toString(),
                        "jsonData" to InspectionCacheManager.buildUploadJson(),
                        "images" to noUploadPhotos,
                        "address" to address
                    )
                    val body = requestBody(params)
                    try {
                        val zmResponse = drivingApi.addInspection(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        if (!(zmResponse.code == 200 || TextUtils.isEmpty(zmResponse.msg) || zmResponse.msg!!.contains("接口"))) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> {
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        return@withContext ZMResponse<Any>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    saveResultChannel.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    saveResultChannel.send(false)
                }
            }
        }
    }

    /**
     * Passes photo upload to the given UploadViewModel; a null view model means no upload and no
     * event on any channel here.
     */
    fun uploadPhotos(uploadViewModel: UploadViewModel?, photos:List<String>?,dir:String) {
        uploadViewModel?.uploadPics(photos,dir)
    }

}
