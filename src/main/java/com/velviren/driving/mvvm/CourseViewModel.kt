/*
 * Drives the course screens: each public request method launches a coroutine in viewModelScope
 * through rxLaunch, runs one drivingApi call on Dispatchers.IO, and publishes the outcome to one
 * of four SingleLiveEvent fields. Every request path handles responses the same way: code 508
 * calls CoreApp.onTokenExpired, other non-200 codes with a message are toasted, and any thrown
 * error becomes a ZMResponse with code 110 and a readable message. The two paged lists keep
 * separate counters, page and drivingPage, which the refresh and loadMore methods set before
 * calling the matching request method, and both lists publish into courseInfo.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.l_2
import com.gyf.cactus.core.ext.rxLaunch
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import v7.CourseChapter
import v7.CourseInfo

/**
 * Holds page state between calls, so one instance must serve a whole listing session; a new
 * instance starts both lists at page 1 again.
 */
class CourseViewModel : BaseViewModel() {

    /**
     * Page sent by requestCourseInfo; it starts at 1 and is only decremented while above 1, so it
     * never drops below 1.
     */
    private var page: Int = 1
    /**
     * Page sent by requestDrivingCourse, kept apart from page so the two lists are paged
     * independently under the same rules.
     */
    private var drivingPage: Int = 1
    /**
     * Sent as pageSize by both paged requests; nothing in this class changes it.
     */
    private var pageSize: Int = 20

    /**
     * Written by both requestCourseInfo and requestDrivingCourse, so an observer cannot tell from
     * this field alone which request produced a value; null is posted when a request does not
     * succeed.
     */
    val courseInfo = SingleLiveEvent<CourseInfo>()
    /**
     * Set by learningCourse to it.success, or to false by the block given to d.
     */
    val learningResult = SingleLiveEvent<Boolean>()
    /**
     * Set by learningCourseCare to it.success, or to false by the block given to d.
     */
    val learningCareResult = SingleLiveEvent<Boolean>()
    /**
     * Chapters from queryQuestion, or null when the response does not report success.
     */
    val questions = SingleLiveEvent<List<CourseChapter>>()

    /**
     * 课程试题查询
     */
    fun queryQuestion(batchId: String) {
        // batchId is passed straight to drivingApi.queryQuestion with no check, so an empty id
        // still makes a request.
        rxLaunch(viewModelScope) {
            this.e {
                // The call, logging and error mapping all run on Dispatchers.IO; the block's value
                // is a ZMResponse, either the server's or the one built in the catch.
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.queryQuestion(batchId)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 508 表示 token 失效
                        if (zmResponse.code == 508) {
                            CoreApp.getInstance().onTokenExpired()
                        } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                            && !zmResponse.msg.contains("接口")
                        ) {
                            // Reached only for a non-200 code whose msg is non-empty and lacks the
                            // substring 接口; the toast is posted to sHandler instead of being shown
                            // from the IO thread. For example, code 500 with a message is toasted,
                            // while 508 never is because the first branch wins.
                            CoreApp.getInstance().sHandler.post {
                                ToastUtils.show(CoreApp.getInstance(), zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // HttpException and ConnectException share one message, timeouts and JSON
                        // parse errors each get their own, cancellation gets an empty string, and
                        // anything else uses its own message or a fixed fallback.
                        val info = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is com.google.gson.JsonParseException -> "数据解析异常"
                            is java.util.concurrent.CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Every caught error except cancellation is reported as fatal,
                        // timeouts included.
                        if (e !is java.util.concurrent.CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // The catch returns a response carrying info and code 110 with the
                        // remaining fields null, so the IO block yields a value instead of
                        // throwing.
                        ZMResponse<List<CourseChapter>>(info, 110, null, null, null)
                    }
                }
            }
            f {
                // Publishes null rather than keeping the previous list, so observers must treat
                // null as a failed or empty result.
                questions.value = if (it.success) it.data else null
            }
            d {
                // Also null, so observers see the same value here as for an unsuccessful response.
                questions.value = null
            }
        }
    }

    /**
     * Same request and error handling as queryQuestion, but only a Boolean reaches
     * learningCareResult; the response data is not kept.
     */
    fun learningCourseCare(batchId: String) {
        rxLaunch(viewModelScope) {
            this.e {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.learningCourseCare(batchId)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 508 表示 token 失效
                        if (zmResponse.code == 508) {
                            CoreApp.getInstance().onTokenExpired()
                        } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                            && !zmResponse.msg.contains("接口")
                        ) {
                            CoreApp.getInstance().sHandler.post {
                                ToastUtils.show(CoreApp.getInstance(), zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val info = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is com.google.gson.JsonParseException -> "数据解析异常"
                            is java.util.concurrent.CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        if (e !is java.util.concurrent.CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // Typed as Any because only success is read from this response afterwards.
                        ZMResponse<Any>(info, 110, null, null, null)
                    }
                }
            }
            f {
                learningCareResult.value = it.success
            }
            d {
                learningCareResult.value = false
            }
        }
    }

    /**
     * ids are handed to requestBody unchanged; there is no empty or duplicate check, so an empty
     * list is still sent.
     */
    fun learningCourse(ids: List<l_2>) {
        rxLaunch(viewModelScope) {
            this.e {
                withContext(Dispatchers.IO) {
                    // The body is built before the try, so an exception thrown by requestBody is
                    // not turned into a response by this catch.
                    val body = requestBody(ids)
                    try {
                        val zmResponse = drivingApi.learningCourse(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 508 表示 token 失效
                        if (zmResponse.code == 508) {
                            CoreApp.getInstance().onTokenExpired()
                        } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                            && !zmResponse.msg.contains("接口")
                        ) {
                            CoreApp.getInstance().sHandler.post {
                                ToastUtils.show(CoreApp.getInstance(), zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val info = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is com.google.gson.JsonParseException -> "数据解析异常"
                            is java.util.concurrent.CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        if (e !is java.util.concurrent.CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        ZMResponse<Any>(info, 110, null, null, null)
                    }
                }
            }
            f {
                // it.success is published directly; any data in the response is ignored.
                learningResult.value = it.success
            }
            d {
                learningResult.value = false
            }
        }
    }

    /**
     * 查询课程信息
     */
    fun requestCourseInfo() {
        // Requests whatever page currently holds; refreshCourseInfo and loadMoreCourseInfo set it
        // first, so calling this directly re-requests the current page.
        rxLaunch(viewModelScope) {
            this.e {
                withContext(Dispatchers.IO) {
                    // Date and ordering fields are sent as empty strings, so only page and
                    // pageSize vary between calls; the first load, for example, sends page 1 and
                    // pageSize 20.
                    val body =
                        requestBody(
                            mapOf(
                                "beginDate" to "",
                                "endDate" to "",
                                "orderBy" to "",
                                "orderMethod" to "",
                                "page" to page,
                                "pageSize" to pageSize
                            )
                        )
                    try {
                        val zmResponse = drivingApi.requestCourseInfo(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 508 表示 token 失效
                        if (zmResponse.code == 508) {
                            CoreApp.getInstance().onTokenExpired()
                        } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                            && !zmResponse.msg.contains("接口")
                        ) {
                            CoreApp.getInstance().sHandler.post {
                                ToastUtils.show(CoreApp.getInstance(), zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val info = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is com.google.gson.JsonParseException -> "数据解析异常"
                            is java.util.concurrent.CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        if (e !is java.util.concurrent.CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        ZMResponse<CourseInfo>(info, 110, null, null, null)
                    }
                }
            }
            f {
                // Rolls back the increment from loadMoreCourseInfo when the response is not
                // successful: a loadMore from page 2 asks for 3, and on failure page returns to 2.
                // Page 1 is never decremented, so a failed refresh stays at 1.
                if (!it.success && page > 1) page--
                courseInfo.value = if (it.success) it.data else null
            }
            d {
                // The block given to d also rolls back, whenever page is above 1, so both outcomes
                // leave the counter on the last page that loaded.
                if (page > 1) page--
                courseInfo.value = null
            }
        }
    }


    /**
     * Mirrors requestCourseInfo with drivingPage and a different endpoint, publishing into the
     * same courseInfo field.
     */
    fun requestDrivingCourse() {
        rxLaunch(viewModelScope) {
            this.e {
                withContext(Dispatchers.IO) {
                    // Unlike requestCourseInfo, the body has no ordering fields and adds search
                    // set to 1.
                    val body =
                        requestBody(
                            mapOf(
                                "beginDate" to "",
                                "endDate" to "",
                                "page" to drivingPage,
                                "pageSize" to pageSize,
                                "search" to 1
                            )
                        )
                    try {
                        val zmResponse = drivingApi.requestDrivingCourse(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 508 表示 token 失效
                        if (zmResponse.code == 508) {
                            CoreApp.getInstance().onTokenExpired()
                        } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                            && !zmResponse.msg.contains("接口")
                        ) {
                            CoreApp.getInstance().sHandler.post {
                                ToastUtils.show(CoreApp.getInstance(), zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val info = when (e) {
                            is HttpException,
                            is java.net.ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is com.google.gson.JsonParseException -> "数据解析异常"
                            is java.util.concurrent.CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        if (e !is java.util.concurrent.CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        ZMResponse<CourseInfo>(info, 110, null, null, null)
                    }
                }
            }
            f {
                // Same rollback rule as requestCourseInfo, applied only to drivingPage, so a
                // failure here never moves page.
                if (!it.success && drivingPage > 1) drivingPage--
                courseInfo.value = if (it.success) it.data else null
            }
            d {
                if (drivingPage > 1) drivingPage--
                courseInfo.value = null
            }
        }
    }

    /**
     * Resets page before requesting, so a refresh always fetches page 1 no matter how many
     * loadMore calls came before.
     */
    fun refreshCourseInfo() {
        page = 1
        requestCourseInfo()
    }


    /**
     * Same reset for drivingPage; page is left unchanged.
     */
    fun refreshDrivingCourse() {
        drivingPage = 1
        requestDrivingCourse()
    }

    fun loadMoreCourseInfo() {
        // The counter is incremented before the request and is rolled back if the request
        // fails. For example, refresh followed by two loadMore calls asks for page 2 again
        // if page 2 failed.
        page++
        requestCourseInfo()
    }

    /**
     * Increments before requesting, and requestDrivingCourse rolls it back on failure: drivingPage
     * 2 becomes 3 for the request and returns to 2 if it fails.
     */
    fun loadMoreDrivingCourse() {
        drivingPage++
        requestDrivingCourse()
    }
}
