/*
 * Builds a CenterBean for the center screen by starting five requests concurrently with async on
 * Dispatchers.IO, then awaiting them and copying each response's data into the bean. The
 * score-total call is wrapped so that an exception becomes a ZMResponse with code 110 and a
 * readable message instead of ending the block; the other four fetch helpers are awaited as they
 * return. After every result arrives it sets storage flags, and the bean's code is the sum of the
 * summary and detail codes.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.driving.mvvm.bean.CenterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.HttpException
import app.driving.store.DrivingStorage
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class CompanyCenterLoader(private val model: CenterViewModel) : suspend () -> CenterBean {

    override suspend fun invoke(): CenterBean {
        return withContext(Dispatchers.IO) {
            //旅程统计
            val journeyJson = Gson().toJson(mapOf<String, Any>())
            // Gson turns the empty map into an empty JSON object, so the journey request carries
            // no filter fields.
            val journeyBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), journeyJson)
            var journeyDeferred = async {
                model.fetchJourneyHome(journeyBody)
            }

            //累计数据
            val scoreTotalDeferred = async {
                try {
                    model.drivingApi.queryScoreTotal().apply {
                        Log.d("zmResponse", "TypeToken = ${this.code}")
                        // A non-200 code with a non-empty message posts a toast to the main
                        // handler, unless the message contains 接口, so those messages stay silent.
                        if (this.code != 200 && !TextUtils.isEmpty(this.msg) && !this.msg.orEmpty().contains("接口",false)) {
                            CoreApp.CONTEXT.sHandler.post(ScoreTotalToast(this))
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse", "error = $e")
                    val errorMsg = when (e) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }

                    // Code 110 marks a response built locally, and its null data leaves the bean's
                    // total-data field null; a cancellation gets an empty message.
                    ZMResponse<CenterTotalModel>(errorMsg, 110, null, null, null)
                }
            }

            //行程详单
            var detailDeferred = async {
                model.fetchAnalyse()
            }

            //资讯内容
            val articleBody = model.requestBody(
                mapOf(
                    "page" to 1,
                    "pageSize" to 10,
                    "type" to 0,
                    "city" to (MainManager.lastLocation?.city ?: ""))
            )
            val articleDeferred = async {
                model.fetchArticle(articleBody)
            }

            //综合评分
            val summaryJson = Gson().toJson(
                mapOf(
                    "beginDate" to "",
                    "endDate" to ""
                )
            )
            val summaryBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), summaryJson)
            val summaryDeferred = async {
                model.fetchHome(summaryBody)
            }

            // Awaiting in this fixed order still lets all five requests run in parallel; an
            // exception from any unguarded call ends withContext, and nothing below runs.
            val journeyResult = journeyDeferred.await()
            val scoreTotalResult = scoreTotalDeferred.await()
            val summaryResult = summaryDeferred.await()
            val detailResult = detailDeferred.await()
            val articleResult = articleDeferred.await()

            //此处记录当前用户是否满足：目标完成与步数同步的情况
            //逻辑如下：若存在行程则步数同步一定完成->若行程大于0则步数就>0
            DrivingStorage.setTargetCompleteAlt(true)
            // The step flag is set only when the journey data has at least one entry, as the rule
            // above says; it is never cleared here.
            if (!journeyResult.data.isNullOrEmpty()) {
                DrivingStorage.setStepUserFlag(true)
            }

            return@withContext CenterBean().apply {
                journeyHomeData = journeyResult.data //次数统计
                centerTotalModel = scoreTotalResult.data //累计数据
                analyseData = detailResult.data //行程详单
                routeTopNumber = summaryResult.data//综合评分
                articleResponse = articleResult.data //资讯
                // For example, a summary code of 200 and a detail code of 200 give 300; the other
                // three codes are not counted.
                code = summaryResult.code + detailResult.code
            }
        }
    }
}
