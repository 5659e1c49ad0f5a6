/*
 * Drives the course screens: it pages through two course lists, records learning progress, and
 * asks for care and question data, each through a coroutine that runs the API call on
 * Dispatchers.IO. Results leave through the SingleEventChannel fields and the loadMoreEnd
 * LiveData. infoPage and drivingPage hold the paging position, which the refresh and load-more
 * calls reset or advance before each request. The learning and question calls catch every
 * Throwable and turn it into a fallback ZMResponse with code 110, so those failures reach
 * onSuccess. The driving-course call does the same with code 0. Non-200 replies to the learning
 * calls can post a toast through CoreApp.CONTEXT.sHandler.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import app.course.CourseContentModel
import app.course.CourseModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@Suppress("SpellCheckingInspection")
class CourseViewModel : BaseViewModel() {
    /**
     * Page index for requestCourseInfo. It is read when the IO block builds the request body, so
     * the value at that moment is the one sent.
     */
    internal var infoPage = 1
    /**
     * Page index for requestDrivingCourse. It is stepped back by one when a later page fails with
     * code 0.
     */
    private var drivingPage = 1
    /**
     * Page size shared by both list queries.
     */
    internal var pageSize = 20
    val courseInfoChannel = SingleEventChannel<CourseModel>()
    val learnResultChannel = SingleEventChannel<Boolean>()
    val careResultChannel = SingleEventChannel<Boolean>()
    val courseModel = SingleEventChannel<List<CourseContentModel>>()
    /** Posted after each page: true once a page past the first comes back empty. */
    val loadMoreEnd = MutableLiveData<Boolean>()
    /** Set once a driving-course page has arrived. */
    var onStateSuccess = false

    /**
     * Going back to page 1 makes the reply post loadMoreEnd false, which clears any earlier end
     * state.
     */
    fun refreshCourseInfo() {
        infoPage = 1
        requestCourseInfo()
    }

    /**
     * Advances the page before the request, so from page 1 this asks for page 2. A code-0 failure
     * on that page returns drivingPage to 1.
     */
    fun loadMoreDrivingCourse() {
        drivingPage ++
        requestDrivingCourse()
    }
    /**
     * Advances infoPage before requesting, so the reply's empty-records check applies to the new
     * page.
     */
    fun loadMoreCourseInfo(){
        infoPage ++
        requestCourseInfo()
    }
    /**
     * Starts the driving list over at page 1.
     */
    fun requestCourse() {
        drivingPage = 1
        requestDrivingCourse()
    }

    /*课程学习情况*/
    fun learningCourse(ids: List<JsonObject>) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = {
                withContext(Dispatchers.IO){
                    // The body is built outside the try, so a failure here is not turned into the
                    // fallback response.
                    val body = requestBody(ids)
                    try {
                        val response = drivingApi.saveLearningCourse(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // A toast is raised only for a non-200 reply whose message is non-empty
                        // and does not contain 接口. The reply is returned either way.
                        if (response.code != 200){
                            if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post(ShowLearningCourseCareToast(response))
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Each listed exception type maps to a fixed message and cancellation maps
                        // to an empty one. Anything else uses its own message, or a default when
                        // that is null.
                        var errorMsg = when (e) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Fallback reply with code 110 and no data. It is returned as a normal
                        // result, so onSuccess handles it.
                        ZMResponse(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // Sends the reply's success flag, so a fallback reply ends up here rather than
                    // in onError.
                    learnResultChannel.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Sends false when the block itself fails, for example while building the
                    // body.
                    learnResultChannel.send(false)
                }
            }
        }
    }


    /*学习情况的关怀接口*/
    fun learningCourseCare(batchId: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = {
                withContext(Dispatchers.IO){
                    try {
                        val response = drivingApi.getLearningCourseCare(batchId)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        if (response.code != 200){
                            if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post(ShowLearningCourseCareToast(response))
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        var errorMsg = when (e) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Same code-110 fallback as in learningCourse.
                        ZMResponse(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                Log.d("zmResponse", "learningCourseCare = ${it.msg}")
                if (it.success){
                    viewModelScope.launch {
                        careResultChannel.send(it.success)
                    }
                }
            }
            onError = {
                Log.d("zmResponse", "learningCourseCare = ${it.message}")
            }
        }
    }

    fun queryQuestion(batchId: String) {
        viewModelScope.rxLaunch<ZMResponse<MutableList<CourseContentModel>>> {
            block = {
                withContext(Dispatchers.IO){
                    try {
                        // The reply goes straight to the handlers below, with no code check or
                        // toast here.
                        drivingApi.queryCourseQuestions(batchId)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        var errorMsg = when (e) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess = QueryQuestionSuccess(this@CourseViewModel)
            onError = QueryQuestionErrorHandler(this@CourseViewModel)
        }
    }

    fun requestCourseInfo() {
        viewModelScope.rxLaunch<ZMResponse<CourseModel>> {
            block = {
                withContext(Dispatchers.IO){
                    // There is no try here, so a thrown error reaches onError and
                    // CourseInfoErrorHandler instead of becoming a fallback reply.
                    drivingApi.queryCourseNoLean(requestBody(mapOf("pageIndex" to infoPage,
                        "pageSize" to pageSize)))
                }
            }
            onSuccess = {

                when {
                    // A 200 with null data sends nothing.
                    it.code == 200 -> {
                        Log.d("drivingCourseSuccnet", "${it.data?.records}")
                        val data = it.data
                        if (data != null) {
                            viewModelScope.launch {
                                courseInfoChannel.send(data)
                            }
                        }
                    }
                    // 401 calls onTokenExpired. Other non-200 codes send nothing but still
                    // run the paging check below.
                    it.code == 401 -> CoreApp.CONTEXT.onTokenExpired()
                }
                if (infoPage > 1) {
                    // Past page 1, missing or empty records post true. For example, a non-200
                    // reply on page 3 has null data, so it also ends paging.
                    if (it.data?.records.isNullOrEmpty())
                        viewModelScope.launch {
                            loadMoreEnd.postValue(true)
                        }
                } else
                    viewModelScope.launch {
                        // Page 1 always posts false, whatever the reply code.
                        loadMoreEnd.postValue(false)
                    }
            }
            onError = {
                it.printStackTrace()
                CourseInfoErrorHandler(this@CourseViewModel)(it)
            }
        }


    }

    fun requestDrivingCourse() {
        viewModelScope.rxLaunch<ZMResponse<CourseModel>> {
            block = {
                withContext(Dispatchers.IO){
                    try {
                        drivingApi.queryCourse(requestBody(mapOf(
                            "pageIndex" to drivingPage,
                            "pageSize" to pageSize
                        )))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // A failure here becomes code 0, which sends null to courseInfoChannel; past
                        // the first page it also steps the page back.
                        ZMResponse<CourseModel>(e.message ?: "NO Error MSG", 0, null, null, null)
                    }
                }
            }
            onSuccess = {

                when (it.code) {
                    200 -> {
                        onStateSuccess = true
                        Log.d("drivingCourseSuccnet", "${it.data?.records}")
                        viewModelScope.launch {
                            // The page goes to the course list's channel, as RequestCourseResult sends it.
                            courseInfoChannel.send(it.data)
                        }
                    }
                    401 -> CoreApp.CONTEXT.onTokenExpired()
                    0 -> viewModelScope.launch { courseInfoChannel.send(null) }
                }
                if (drivingPage > 1) {
                    // Example: a failure on page 3 steps drivingPage back to 2, so the next
                    // loadMoreDrivingCourse asks for page 3 again. loadMoreEnd is not posted in
                    // that case.
                    if (it.code == 0)
                        drivingPage --
                    else if (it.data?.records.isNullOrEmpty())
                        viewModelScope.launch {
                            loadMoreEnd.postValue(true)
                        }
                } else
                    viewModelScope.launch {
                        loadMoreEnd.postValue(false)
                    }
            }
            // Only exceptions that escape the try land here, and they are just printed.
            onError = {
                it.printStackTrace()
            }
        }
    }

}
