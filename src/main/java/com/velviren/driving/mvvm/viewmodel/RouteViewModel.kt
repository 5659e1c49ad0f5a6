/*
 * Runs journey requests on the IO dispatcher and reports each outcome as a one-shot event on its
 * own channel. Every API call goes through safeRequest, which toasts server error messages and
 * turns thrown errors into a code-110 response instead of letting them propagate.
 * queryJourneyDetail runs three requests concurrently and merges them into one RouteDetailInfo,
 * while the two state updates report a Boolean. Non-success results and onError both send null for
 * the detail or false for the state updates.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.RouteDetailInfo
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RouteViewModel : BaseViewModel() {

    /**
     * Carries the success flag of updateRouteState, and false when rxLaunch reports an error.
     */
    val routeStateChannel: SingleEventChannel<Boolean> = SingleEventChannel()

    /**
     * 带原因更新行程状态的结果
     */
    val routeStateWithReasonChannel: SingleEventChannel<Boolean> = SingleEventChannel()

    /**
     * Receives the merged detail only when all three requests succeeded, otherwise null.
     */
    val routeDetailChannel: SingleEventChannel<RouteDetailInfo> = SingleEventChannel()


    /**
     * 执行请求：非 200 且有提示信息时弹出提示，异常时转换为 code 为 110 的响应
     */
    private inline fun <T> safeRequest(block: () -> ZMResponse<T>): ZMResponse<T> {
        return try {
            val response = block()
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A toast appears only for a non-200 code whose msg is non-empty and does not contain
            // 接口. For example, code 500 with msg 参数错误 is shown, while a msg containing 接口 is
            // suppressed. A null msg makes contains() yield null rather than false, so nothing is
            // shown.
            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") == false) {
                // The toast is posted through the app's handler because every caller runs this
                // inside Dispatchers.IO.
                CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.showToast(response.msg) }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Maps the exception type to a message for the user, and cancellation gets an empty
            // string.
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Returning a response instead of rethrowing means the awaits in queryJourneyDetail do
            // not throw, so one failing call does not cancel the other two.
            ZMResponse(message, 110, null, null, null)
        }
    }

    /**
     * 通过ID查询行程详情
     * @param journeyId Int
     */
    fun queryJourneyDetail(journeyId: Int?) {
        viewModelScope.rxLaunch<RouteDetailInfo> {
            block = {
                withContext(Dispatchers.IO) {
                    // The id is sent with fixed paging of page 1 and 10 items per page, and a null
                    // journeyId is passed along as it is.
                    val map = mapOf(
                        "journeyId" to journeyId,
                        "page" to 1,
                        "pageSize" to 10
                    )
                    val body = requestBody(map)

                    // All three requests start before any await, so the total wait is roughly that
                    // of the slowest one, not the sum.
                    val detailDeferred = async {
                        safeRequest {
                            drivingApi.queryJourneyDetails(body)
                        }
                    }

                    val tiredConfigDeferred = async {
                        safeRequest {
                            drivingApi.getTiredTime()
                        }
                    }

                    val analyseConfigDeferred = async {
                        safeRequest {
                            drivingApi.getAnalysisDict()
                        }
                    }
                    val detailResponse = detailDeferred.await()
                    val tiredConfigResponse = tiredConfigDeferred.await()
                    val analyseConfigResponse = analyseConfigDeferred.await()

                    RouteDetailInfo().apply {
                        // Overall success requires all three responses to succeed, yet the data
                        // fields are still copied from whichever calls returned data.
                        success = detailResponse.success && tiredConfigResponse.success && analyseConfigResponse.success
                        routeModel = detailResponse.data
                        tiredConfig = tiredConfigResponse.data
                        this.analyseConfig = analyseConfigResponse.data
                    }
                }
            }

            onSuccess = {
                viewModelScope.launch {
                    // A merged result whose success is false reaches observers as null, the same
                    // as an error.
                    if (it.success) {
                        routeDetailChannel.send(it)
                    } else {
                        routeDetailChannel.send(null)
                    }
                }
            }

            onError = {
                viewModelScope.launch {
                    routeDetailChannel.send(null)
                }
            }
        }
    }

    /**
     * 更新行程状态
     * @param journeyId Int
     * @param state Int
     */
    fun updateRouteState(journeyId: Int, state: Int) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = {
                withContext(Dispatchers.IO) {
                    safeRequest {
                        drivingApi.updateJourneyState(journeyId, state)
                    }
                }
            }

            onSuccess = {
                viewModelScope.launch { routeStateChannel.send(it.success) }
            }

            onError = {
                viewModelScope.launch { routeStateChannel.send(false) }
            }
        }
    }


    /**
     * 带参数的
     * @param journeyId Int
     * @param state Int
     * @param reason String
     */
    fun updateRouteStateWithReason(
        journeyId: Int,
        state: Int,
        reason: String
    ) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = {
                withContext(Dispatchers.IO) {
                    safeRequest {
                        drivingApi.updateApproveState(journeyId, state, reason)
                    }
                }
            }

            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        // A successful response with null data is reported as false.
                        routeStateWithReasonChannel.send(it.data ?: false)
                    } else {
                        routeStateWithReasonChannel.send(false)
                    }
                }
            }

            onError = {
                viewModelScope.launch { routeStateWithReasonChannel.send(false) }
            }
        }
    }

}
