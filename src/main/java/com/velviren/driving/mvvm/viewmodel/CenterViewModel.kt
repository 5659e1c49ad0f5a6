/*
 * Loads the data for a center screen and hands it to observers through two single-event channels.
 * requestCenterData starts four driving API calls concurrently in one coroutineScope, caches the
 * working hours, and packs the other three results into a CenterBean sent on centerEvents.
 * requestCompanyCenterData does the same with a single company call. Each request helper catches
 * its own throwable and turns it into a code-110 response, so one failed call leaves the others'
 * results intact. startTimer sends a tick to messageEvents every 500 ms for as long as
 * viewModelScope is active.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import com.velviren.driving.mvvm.bean.CenterBean
import com.velviren.stepcounter.utils.DateUtils2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class CenterViewModel : BaseViewModel() {
    /**
     * Receives a CenterBean on both the success and the error path, so each request gives
     * observers exactly one value.
     */
    val centerEvents = SingleEventChannel<CenterBean>()
    /**
     * Carries only the Unit ticks emitted by startTimer.
     */
    val messageEvents = SingleEventChannel<Any>()

    /**
     * Persists the working hours as JSON; DateUtils2.getWorkTimes reads each day's
     * "start,end,type" from it.
     */
    fun cacheWorkHours(list: List<WorkHour>?) {
        // A null list leaves the stored cache untouched, and an empty list writes nothing.
        if (list != null) {
            for (hour in list) {
                val workHourCache = MainManager.gson.toJson(list)
                DrivingPreferences.workHour = workHourCache
            }
        }
    }

    fun uploadAppStatus() {
        // A drivingMode of 1 sends "1". Any other value, including 0, sends "0".
        val type = if (DrivingPreferences.drivingMode == 1) "1" else "0"
        viewModelScope.rxLaunch<ZMResponse<Any>?> {
            block {
                drivingApi.uploadAppStatus(type)
            }
            // Both handlers are empty, so the upload's result and any error are dropped.
            onSuccess { }
            onError { }
        }
    }

    fun requestCenterData() {
        viewModelScope.rxLaunch<CenterBean> {
            block {
                coroutineScope {
                    // The home endpoint gets a "{}" JSON body, while the journey endpoint below
                    // gets an empty body.
                    val requestBody = "{}".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    val emptyRequestBody = "".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    // All four async calls start before any await, so the requests run in parallel
                    // rather than one after another.
                    val home = async { homeRequest(this@CenterViewModel, requestBody) }
                    val journeyHome = async { journeyHomeRequest(this@CenterViewModel, emptyRequestBody) }
                    val scoreTotal = async { scoreTotalRequest(this@CenterViewModel) }
                    val workHour = async { workHourRequest(this@CenterViewModel) }
                    // Work hours are only cached and are not part of the CenterBean. A null data
                    // field leaves the stored cache as it was.
                    cacheWorkHours(workHour.await().data)
                    // Slot order is home, null, journey, score total.
                    CenterBean(home.await(), null, journeyHome.await(), scoreTotal.await())
                }
            }
            onSuccess {
                centerEvents.sendValue(it)
            }
            onError {
                // Only the first slot carries the error message and code 110. The rest are empty
                // ZMResponse instances.
                centerEvents.sendValue(
                    CenterBean(errorResponse<Any>(it), null, ZMResponse(), ZMResponse())
                )
            }
        }
    }

    fun requestCompanyCenterData() {
        viewModelScope.rxLaunch<CenterBean> {
            block {
                val body = "".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val companyHome = drivingApi.queryCompanyHome(body)
                // Unlike the helpers below, this toast does not check the code. Any non-empty
                // message without the marker text is shown, even on a 200 response.
                if (!TextUtils.isEmpty(companyHome.msg)
                    && companyHome.msg?.contains("接口") != true
                ) {
                    // The toast is posted through sHandler rather than shown directly from the
                    // coroutine.
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.showToast(CoreApp.CONTEXT, companyHome.msg) }
                }
                CenterBean(companyHome, null, ZMResponse(), ZMResponse())
            }
            onSuccess {
                centerEvents.sendValue(it)
            }
            onError {
                centerEvents.sendValue(
                    CenterBean(errorResponse<Any>(it), null, ZMResponse(), ZMResponse())
                )
            }
        }
    }

    /**
     * Each call launches a separate endless loop, so calling it twice doubles the tick rate. The
     * loop stops only when viewModelScope is cancelled.
     */
    fun startTimer() {
        viewModelScope.launch {
            flow {
                while (true) {
                    emit(Unit)
                    // Emitting before the delay makes the first tick immediate, so ticks arrive at
                    // 0, 500, 1000 ms and so on.
                    delay(500L)
                }
            }.collect {
                messageEvents.sendValue(it)
            }
        }
    }

    private suspend fun homeRequest(
        model: CenterViewModel,
        body: RequestBody
    ): ZMResponse<RouteTopNumber> {
        try {
            return model.drivingApi.queryHome(body).also {
                Log.d("zmResponse", "TypeToken = " + it.code)
                // A response with code 500 and a non-empty message toasts it. Code 200 never
                // toasts here, and neither does a message containing the marker text.
                if (it.code != 200 && !TextUtils.isEmpty(it.msg) && it.msg?.contains("接口") != true) {
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.showToast(CoreApp.CONTEXT, it.msg) }
                }
            }
        } catch (e: Throwable) {
            // Because the throwable is caught here, awaiting this call in requestCenterData does
            // not throw.
            return errorResponse(e)
        }
    }

    private suspend fun journeyHomeRequest(
        model: CenterViewModel,
        body: RequestBody
    ): ZMResponse<List<Records>> {
        try {
            return model.drivingApi.queryJourneyHome(body).also {
                Log.d("zmResponse", "TypeToken = " + it.code)
                if (it.code != 200 && !TextUtils.isEmpty(it.msg) && it.msg?.contains("接口") != true) {
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.showToast(CoreApp.CONTEXT, it.msg) }
                }
            }
        } catch (e: Throwable) {
            return errorResponse(e)
        }
    }

    /**
     * Follows the same request, log, toast and catch pattern as homeRequest, but takes no body.
     */
    internal suspend fun scoreTotalRequest(model: CenterViewModel): ZMResponse<CenterTotalModel> {
        try {
            return model.drivingApi.queryScoreTotal().also {
                Log.d("zmResponse", "TypeToken = " + it.code)
                if (it.code != 200 && !TextUtils.isEmpty(it.msg) && it.msg?.contains("接口") != true) {
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.showToast(CoreApp.CONTEXT, it.msg) }
                }
            }
        } catch (e: Throwable) {
            return errorResponse(e)
        }
    }

    /**
     * The list type is nullable so that cacheWorkHours can receive a null data field unchanged.
     */
    private suspend fun workHourRequest(model: CenterViewModel): ZMResponse<MutableList<WorkHour>?> {
        try {
            return model.drivingApi.getWorkingHours().also {
                Log.d("zmResponse", "TypeToken = " + it.code)
                if (it.code != 200 && !TextUtils.isEmpty(it.msg) && it.msg?.contains("接口") != true) {
                    CoreApp.CONTEXT.sHandler.post { ToastUtils.showToast(CoreApp.CONTEXT, it.msg) }
                }
            }
        } catch (e: Throwable) {
            return errorResponse(e)
        }
    }

    /** Maps a failed request to a response with code 110 and a user-facing message. */
    private fun <T : Any?> errorResponse(e: Throwable): ZMResponse<T> {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Each exception type maps to a fixed message. A cancellation maps to an empty message,
        // which the toast checks above skip. Any other exception uses its own message or a
        // fallback text.
        val msg: String = when (e) {
            is HttpException,
            is ConnectException -> {
                "网络连接失败，请稍后尝试"
            }
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        // Every failure gets code 110, which is never 200, and its data is null.
        return ZMResponse(msg, 110, null, null, null)
    }
}
