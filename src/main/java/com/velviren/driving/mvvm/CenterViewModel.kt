/*
 * Loads the center data by starting four API calls in parallel on the IO dispatcher. Each call is
 * wrapped so that any failure turns into a fallback response with code 110 and a null body instead
 * of an exception. The four results are awaited, their bodies are copied into one CenterBean, and
 * CenterCache flags are updated. On success the work-hour list goes into StepCounterUtils'
 * work-hour map, CactusManager's last time is set to now, and the bean is delivered through
 * centerData. On error centerData receives null.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.hutool.core.date.DateTime
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.CactusManager
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import com.velviren.driving.mvvm.bean.CenterBean
import com.velviren.stepcounter.utils.StepCounterUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import qb.CenterCache
import retrofit2.HttpException

/**
 * The only state kept is centerData. Each requestCenterData call starts a fresh, independent load
 * whose outcome overwrites that value.
 */
class CenterViewModel : BaseViewModel() {

    /**
     * Carries the merged result, or null after a failed load. It is written only from the
     * onSuccess and onError callbacks in requestCenterData.
     */
    private val centerData = SingleLiveEvent<CenterBean>()

    /**
     * A null list is ignored. Each entry is stored under its week as the key, so two entries for
     * the same week leave only the later one.
     */
    private fun saveWorkHours(data: List<WorkHour>?) {
        data?.let { list ->
            for (workHour in list) {
                val week = workHour.week
                val startTime = workHour.startTime
                val endTime = workHour.endTime
                val type = workHour.type
                // The value joins start, end and type with commas. For example, start 08:00, end
                // 18:00 and type 1 give "08:00,18:00,1".
                StepCounterUtils.instance.workHours()[week] = "$startTime,$endTime,$type"
            }
        }
    }


    /**
     * Returns the event object itself rather than a read-only view, so callers observe it and
     * could also set it.
     */
    fun getCenterData() = centerData

    fun requestCenterData() {
        // The request block produces the CenterBean that onSuccess receives. onError is the path
        // taken when that block fails.
        viewModelScope.rxLaunch<CenterBean> {
            request {
                // Runs the four requests concurrently and merges their results into one CenterBean
                withContext(Dispatchers.IO) {
                    // The journey call sends an empty JSON object, "{}", as its body.
                    val journeyMsg = Gson().toJson(emptyMap<String, Any>())
                    val journeyBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        journeyMsg
                    )

                    val beginDate = ""
                    val endDate = ""
                    // The home call's body is a JSON object holding the beginDate and endDate
                    // keys.
                    val homeMap = mapOf("beginDate" to beginDate, "endDate" to endDate)
                    val homeMsg = Gson().toJson(homeMap)
                    val homeBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        homeMsg
                    )

                    // Each async starts at once, so all four calls are in flight before the first
                    // await below. Every Throwable is caught inside its async, so one failing call
                    // cannot cancel its siblings or the merge.
                    val homeJourneyDeferred =
                        async {
                            try {
                                val response = drivingApi.getJourneyHome(journeyBody);
                                Log.d("zmResponse", "TypeToken = " + response.code)
                                // Code 508 triggers the app's token-expiry handling and shows no
                                // toast. Other non-200 codes show the server message only when it
                                // is non-empty and lacks the fixed substring. The response is
                                // returned in every case, including non-200.
                                if (response.code == 508) {
                                    CoreApp.getInstance().onTokenExpired()
                                } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains(
                                        "接口"
                                    )
                                ) {
                                    // The toast is posted to sHandler rather than shown directly,
                                    // because this block runs on Dispatchers.IO.
                                    CoreApp.getInstance().sHandler.post {
                                        ToastUtils.show(
                                            CoreApp.getInstance(),
                                            response.msg
                                        )
                                    }
                                }
                                response
                            } catch (currentTime: Throwable) {
                                currentTime.printStackTrace()
                                Log.d("zmResponse", "error = $currentTime")
                                // HTTP and connect failures share one message, while timeouts and
                                // JSON parse errors each get their own. Cancellation gets an empty
                                // message, and any other error uses its own message or a fixed
                                // fallback text.
                                var msg =
                                    if (currentTime is HttpException || currentTime is ConnectException) "网络连接失败，请稍后尝试" else if (currentTime is SocketTimeoutException) "网络连接超时" else if (currentTime is JsonParseException) "数据解析异常" else if (currentTime is CancellationException) "" else {
                                        currentTime.message ?: "No Message Error"
                                    }

                                // Only unexpected errors reach crash reporting. A
                                // SocketTimeoutException or ConnectException is an IOException and
                                // is skipped, while a JsonParseException is recorded.
                                if (currentTime !is IOException && currentTime !is HttpException && currentTime !is CancellationException) {
                                    AGConnectCrash.getInstance().recordException(currentTime)
                                }

                                // The fallback carries code 110 and a null body, so the merge
                                // below sees a null field for this call.
                                ZMResponse<List<Records>>(msg, 110, null, null, null)
                            }
                        }


                    // Same handling as the journey call, applied to the score totals.
                    val totalDeferred =
                        async {
                            try {
                                val response = drivingApi.getScoreTotal();
                                Log.d("zmResponse", "TypeToken = " + response.code)
                                if (response.code == 508) {
                                    CoreApp.getInstance().onTokenExpired()
                                } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains(
                                        "接口"
                                    )
                                ) {
                                    CoreApp.getInstance().sHandler.post {
                                        ToastUtils.show(
                                            CoreApp.getInstance(),
                                            response.msg
                                        )
                                    }
                                }
                                response
                            } catch (currentTime: Throwable) {
                                currentTime.printStackTrace()
                                Log.d("zmResponse", "error = $currentTime")
                                var msg =
                                    if (currentTime is HttpException || currentTime is ConnectException) "网络连接失败，请稍后尝试" else if (currentTime is SocketTimeoutException) "网络连接超时" else if (currentTime is JsonParseException) "数据解析异常" else if (currentTime is CancellationException) "" else {
                                        currentTime.message ?: "No Message Error"
                                    }

                                if (currentTime !is IOException && currentTime !is HttpException && currentTime !is CancellationException) {
                                    AGConnectCrash.getInstance().recordException(currentTime)
                                }

                                ZMResponse<CenterTotalModel>(msg, 110, null, null, null)
                            }
                        }
                    // Same handling again; after success, its body feeds saveWorkHours.
                    val workHourDeferred = async {
                        try {
                            val response = drivingApi.getWorkHour()
                            Log.d("zmResponse", "TypeToken = " + response.code)
                            if (response.code == 508) {
                                CoreApp.getInstance().onTokenExpired()
                            } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains(
                                    "接口"
                                )
                            ) {
                                CoreApp.getInstance().sHandler.post {
                                    ToastUtils.show(
                                        CoreApp.getInstance(),
                                        response.msg
                                    )
                                }
                            }
                            response
                        } catch (currentTime: Throwable) {
                            currentTime.printStackTrace()
                            Log.d("zmResponse", "error = $currentTime")
                            var msg =
                                if (currentTime is HttpException || currentTime is ConnectException) "网络连接失败，请稍后尝试" else if (currentTime is SocketTimeoutException) "网络连接超时" else if (currentTime is JsonParseException) "数据解析异常" else if (currentTime is CancellationException) "" else {
                                    currentTime.message ?: "No Message Error"
                                }

                            if (currentTime !is IOException && currentTime !is HttpException && currentTime !is CancellationException) {
                                AGConnectCrash.getInstance().recordException(currentTime)
                            }

                            ZMResponse<List<WorkHour>>(msg, 110, null, null, null)
                        }
                    }

                    // Same handling for the home call, whose response code later becomes the
                    // bean's code.
                    val homeResultDeferred =
                        async {
                            try {
                                val response = drivingApi.getHome(homeBody);
                                Log.d("zmResponse", "TypeToken = " + response.code)
                                if (response.code == 508) {
                                    CoreApp.getInstance().onTokenExpired()
                                } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains(
                                        "接口"
                                    )
                                ) {
                                    CoreApp.getInstance().sHandler.post {
                                        ToastUtils.show(
                                            CoreApp.getInstance(),
                                            response.msg
                                        )
                                    }
                                }
                                response
                            } catch (currentTime: Throwable) {
                                currentTime.printStackTrace()
                                Log.d("zmResponse", "error = $currentTime")
                                var msg =
                                    if (currentTime is HttpException || currentTime is ConnectException) "网络连接失败，请稍后尝试" else if (currentTime is SocketTimeoutException) "网络连接超时" else if (currentTime is JsonParseException) "数据解析异常" else if (currentTime is CancellationException) "" else {
                                        currentTime.message ?: "No Message Error"
                                    }

                                if (currentTime !is IOException && currentTime !is HttpException && currentTime !is CancellationException) {
                                    AGConnectCrash.getInstance().recordException(currentTime)
                                }

                                ZMResponse<RouteTopNumber>(msg, 110, null, null, null)
                            }
                        }

                    // The await order only fixes when results are read; the calls are already
                    // running concurrently.
                    val homeJourney = homeJourneyDeferred.await()
                    val totalData = totalDeferred.await()
                    val homeData = homeResultDeferred.await()
                    val workHourData = workHourDeferred.await()

                    // Bodies are taken without checking codes, so a non-200 response that still
                    // carries data is used as is.
                    val journeyData = homeJourney.data
                    val totalData1 = totalData.data
                    val homeData1 = homeData.data
                    val workHourData1 = workHourData.data

                    // Marked loaded even when every call fell back to a null body.
                    CenterCache.markLoaded(true)

                    // Only a non-empty journey list sets this flag, and nothing here sets it back
                    // to false.
                    if (journeyData != null && !journeyData.isEmpty()) {
                        CenterCache.markHasJourney(true)
                    }

                    CenterBean().apply {
                        journeyHomeData = journeyData
                        centerTotalModel = totalData1
                        routeTopNumber = homeData1
                        this.workHourData = workHourData1
                        // The code reflects only the home call. For example, a 200 from home with
                        // a failed totals call still gives code 200, and a caught home failure
                        // gives 110.
                        code = homeData.code

                    }

                }
            }
            onSuccess {
                // A null bean or a null work-hour list skips the save.
                it?.workHourData?.let { data -> saveWorkHours(data) }
                // Records the current time, in epoch milliseconds, as the last load time.
                CactusManager.setLastTime(DateTime.now().getTime())
                // Set after the work hours are saved, so observers of centerData see a bean whose
                // hours are already stored.
                centerData.value = it

            }
            // Observers get null here, so they must handle a null bean as well as a bean with null
            // fields.
            onError {
                centerData.value = null
            }
        }
    }
}
