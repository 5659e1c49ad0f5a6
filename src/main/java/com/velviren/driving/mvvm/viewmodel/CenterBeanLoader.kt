/*
 * Builds a CenterBean on the IO dispatcher from four requests started at the same time: journey
 * home, score total, working hours and home. Only the working-hours call catches its own failures.
 * If any of the other three throws, withContext fails with that exception and cancels the rest.
 * Once all four have been awaited, two storage flags are set and the results are copied into a new
 * bean.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import app.driving.store.DrivingStorage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.driving.mvvm.bean.CenterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun CenterViewModel.loadCenterBean(): CenterBean =
    withContext(Dispatchers.IO) {

        // The journey-home request sends an empty JSON object as its body.
        val journeyHomeBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(mapOf<String, Any>())
        )
        val journeyHomeDeferred = async { fetchJourneyHome(journeyHomeBody) }
        val scoreTotalDeferred = async { scoreTotalRequest(this@loadCenterBean) }
        val workingHoursDeferred = async {
            runCatching {
                drivingApi.getWorkingHours().also { response ->
                    Log.d(
                        "zmResponse", "TypeToken = " + response.code
                    )
                    // A toast appears only for a non-200 code whose message is non-empty and does
                    // not contain the given phrase. It is posted to sHandler rather than shown
                    // from this IO thread.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") == false) {
                        CoreApp.CONTEXT.sHandler.post(CenterToastRunnable(response))
                    }
                }

            }.getOrElse { e ->
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Failures are turned into a response with code 110
                val errorMsg: String = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                ZMResponse(errorMsg, 110, null, null, null)
            }
        }
        // fetchHome is sent empty begin and end dates.
        val bodyMap =
            mapOf(
                "beginDate" to "",
                "endDate" to ""
            )
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(bodyMap)
        )

        val homeDeferred = async { fetchHome(requestBody) }

        // Awaiting in this order does not make the requests run one after another, because all
        // four have already started.
        val journeyHomeResponse = journeyHomeDeferred.await()
        val scoreTotalResponse = scoreTotalDeferred.await()
        val homeResponse = homeDeferred.await()
        val workingHoursResponse = workingHoursDeferred.await()

        val journeyHomeData = journeyHomeResponse.data
        val scoreTotalData =
            scoreTotalResponse.data
        val homeData =
            homeResponse.data

        val workingHours = workingHoursResponse.data
        // This flag is set on every completed load. The step flag below is set only when
        // journey-home data is non-empty, so null or empty data leaves it unchanged.
        DrivingStorage.setTargetCompleteAlt(true)
        if (journeyHomeData?.isNotEmpty() == true) {
            DrivingStorage.setStepUserFlag(true)
        }

        CenterBean().apply {
            this.journeyHomeData = journeyHomeData
            this.centerTotalModel = scoreTotalData
            this.routeTopNumber = homeData
            this.workHourData = workingHours
            // The bean's code comes only from the home response.
            this.code = homeResponse.code
        }
    }
