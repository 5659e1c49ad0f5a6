/*
 * Fetches driver-authorization data for the UI: pages of authorized drivers, one driver's
 * authorization detail, an approvals count and the vehicle authorization check, and it also
 * submits a new driver authorization. Each public method starts viewModelScope.rxLaunch and runs a
 * drivingApi call on Dispatchers.IO. Server messages for non-200 codes are toasted, and any thrown
 * error is turned into a fallback ZMResponse with code 110 and a fixed message. Most methods then
 * send the data, or null or false when the response is not successful, into their own
 * SingleEventChannel. checkAuthStatus instead passes its outcome to handleCheckAuthStatus and
 * handleCheckAuthStatusError, and pageNum is the only state shared between calls, linking
 * loadDriverList to loadMoreDrivers.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ApprovalCount
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.gyf.cactus.core.bean.DriverModel
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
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

class AuthViewModel : BaseViewModel() {

    /**
     * Page index shared by loadDriverList and loadMoreDrivers. It starts at 1, loadMoreDrivers
     * advances it and loadDriverList resets it to 1.
     */
    internal var pageNum = 1
    /**
     * Sent as pageSize by both list methods, so every page request asks for up to 20 drivers.
     */
    internal val pageSize = 20

    val authStatusChannel: SingleEventChannel<Boolean> = SingleEventChannel()
    /**
     * Only requestDriverAuth sends here: true when the response succeeds and its data is exactly
     * true, false in every other case.
     */
    val saveResultChannel: SingleEventChannel<Boolean> = SingleEventChannel()
    /**
     * The list, detail and count channels receive null for an unsuccessful response or an error,
     * but a successful response with null data also arrives as null, so null alone does not tell
     * the cases apart.
     */
    val driverListChannel: SingleEventChannel<DriverModel?> = SingleEventChannel()
    val driverListMoreChannel: SingleEventChannel<DriverModel?> = SingleEventChannel()
    val authDetailChannel: SingleEventChannel<DriverAuthDetail?> = SingleEventChannel()
    val approvalsCountChannel: SingleEventChannel<ApprovalCount?> = SingleEventChannel()

    fun loadMoreDrivers(parkId: String?) {
        // The next page is stored in pageNum only once its request succeeds, so a failed page
        // is requested again on the next call.
        val page = pageNum + 1
        viewModelScope.rxLaunch<ZMResponse<DriverModel>> {
            // Runs the request on Dispatchers.IO, and the catch below keeps any Throwable from
            // leaving the block, so the block returns a response value even when the call throws.
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // parkId goes in as the query value and may be null; page is the local
                        // value computed above, not pageNum.
                        val result = drivingApi.pageAuthDrivers(requestBody(mapOf("query" to parkId, "page" to page, "pageSize" to pageSize)))
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        // A toast appears only when the code is not 200, the message is non-empty
                        // and it does not contain the fixed substring checked here; for example,
                        // code 401 with a plain message is toasted, while code 200 never is.
                        if (result.code != 200
                            && !TextUtils.isEmpty(result.msg)
                            && !result.msg.orEmpty().contains("接口")
                        ) {
                            // The toast is posted through CoreApp.CONTEXT.sHandler, so it runs on
                            // that handler's thread rather than on the IO worker running this
                            // block.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, result.msg)
                            }
                        }
                        result
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        // Each known error type maps to a fixed message, cancellation maps to an
                        // empty one, and anything else uses its own message or a default text; the
                        // result carries code 110. This fallback is never toasted, because the
                        // toast check only runs on a response returned by the API.
                        ZMResponse<DriverModel>(
                            when (t) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            // The send runs in a new viewModelScope coroutine, so it is cancelled along with the
            // ViewModel when it is cleared.
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // Example: from pageNum 1 a successful page 2 sets it to 2, so the next
                        // call requests page 3; an unsuccessful or failed load leaves it at 1.
                        pageNum = page
                        driverListMoreChannel.send(it.data)
                    } else {
                        driverListMoreChannel.send(null)
                    }
                }
            }
            // Errors reported by rxLaunch itself also end with null on the same channel, so the
            // collector handles both failure paths in one place.
            onError = {
                viewModelScope.launch {
                    driverListMoreChannel.send(null)
                }
            }
        }
    }

    /**
     * 审批计数查询
     */
    fun fetchApprovalsCount() {

        viewModelScope.rxLaunch<ZMResponse<ApprovalCount>> {

            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // Takes no arguments; the toast filter and error mapping are the same as
                        // in the list methods.
                        val result = drivingApi.getApprovalsCount()
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        if (result.code != 200
                            && !TextUtils.isEmpty(result.msg)
                            && !result.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, result.msg)
                            }
                        }
                        result
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        ZMResponse<ApprovalCount>(
                            when (t) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // A successful response forwards its data as is, including null.
                        approvalsCountChannel.send(it.data)
                    } else {
                        approvalsCountChannel.send(null)
                    }
                }
            }
            // Any error from rxLaunch is sent as null, the same as an unsuccessful response.
            onError = {
                viewModelScope.launch {
                    approvalsCountChannel.send(null)
                }
            }
        }
    }

    /**
     * Sends true on saveResultChannel only when the response succeeds and its data is true, and keeps it in DrivingPreferences.isAuthStatus.
     */
    fun checkAuthStatus() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // The response data is a Boolean; the toast and fallback handling are the
                        // same as in the other requests.
                        val result = drivingApi.checkVehicleAuth()
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        if (result.code != 200
                            && !TextUtils.isEmpty(result.msg)
                            && !result.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, result.msg)
                            }
                        }
                        result
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        ZMResponse<Boolean>(
                            when (t) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            // CheckAuthStatus.kt; the platform menu reads DrivingPreferences.isAuthStatus
            onSuccess = { handleCheckAuthStatus(it) }
            // Errors go to handleCheckAuthStatusError instead of being sent on a channel from
            // here.
            onError = { handleCheckAuthStatusError(it) }
        }
    }

    /**
     * Loads one driver's authorization record by id, which may be null and is passed to drivingApi
     * unchanged; the outcome goes to authDetailChannel, as null when the response is unsuccessful
     * or the call fails.
     */
    fun loadAuthDriverDetail(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<DriverAuthDetail>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val result = drivingApi.getAuthDriverDetail(id)
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        if (result.code != 200
                            && !TextUtils.isEmpty(result.msg)
                            && !result.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, result.msg)
                            }
                        }
                        result
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        ZMResponse<DriverAuthDetail>(
                            when (t) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // Sent only when the response succeeds; the data itself may still be null.
                        authDetailChannel.send(it.data)
                    } else {
                        authDetailChannel.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    authDetailChannel.send(null)
                }
            }
        }
    }

    /**
     * Resets pageNum to 1 and requests the first page. The result goes to driverListChannel.
     */
    fun loadDriverList(parkId: String? = null) {
        // The reset happens before launching, so this request asks for page 1 and a later
        // loadMoreDrivers continues from page 2.
        pageNum = 1
        viewModelScope.rxLaunch<ZMResponse<DriverModel>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // Unlike loadMoreDrivers, this reads pageNum itself when the body is built
                        // on the IO thread.
                        val result = drivingApi.pageAuthDrivers(requestBody(mapOf("query" to parkId, "page" to pageNum, "pageSize" to pageSize)))
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        if (result.code != 200
                            && !TextUtils.isEmpty(result.msg)
                            && !result.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, result.msg)
                            }
                        }
                        result
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        ZMResponse<DriverModel>(
                            when (t) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // The first page goes to a different channel than later pages, so the
                        // screen can replace its list here and append in loadMoreDrivers.
                        driverListChannel.send(it.data)
                    } else {
                        driverListChannel.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    driverListChannel.send(null)
                }
            }
        }
    }

    /**
     * Submits dto as given; the outcome reaches saveResultChannel as a single Boolean.
     */
    fun requestDriverAuth(dto: DriverAuthDTO) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val result = drivingApi.applyDriverAuth(dto)
                        Log.d("zmResponse", "TypeToken = " + result.code)
                        if (result.code != 200
                            && !TextUtils.isEmpty(result.msg)
                            && !result.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, result.msg)
                            }
                        }
                        result
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = $t")
                        ZMResponse<Boolean>(
                            when (t) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            },
                            110, null, null, null
                        )
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // data == true maps a null or false body to false; for example, a
                        // successful response with null data sends false.
                        saveResultChannel.send(it.data == true)
                    } else {
                        saveResultChannel.send(false)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    // Errors reported by rxLaunch also send false, so the screen sees a failed
                    // save the same way as a rejected one.
                    saveResultChannel.send(false)
                }
            }
        }
    }

}
