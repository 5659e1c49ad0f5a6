/*
 * Issues traffic-sign and practice-record requests, each launched with rxLaunch on viewModelScope,
 * and pushes the results into the SingleEventChannel fields that observers read. Each request
 * method pairs a block that calls trafficApi with an onSuccess and an onError callback. Some
 * methods hand these steps to handler classes or helpers that receive this view model. Success
 * callbacks usually log the response summary from query() and then send data or a success flag.
 * Error callbacks either show a toast or send false. cancelCollect alone switches to
 * Dispatchers.IO and turns any thrown exception into a ZMResponse with code 110.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.loveddt.com.bean.TrafficErrorsBean
import app.loveddt.com.bean.TrafficQuestionBean
import app.loveddt.com.bean.TrafficSignBean
import app.loveddt.com.bean.TrafficSignDetailBean
import app.network.api.TrafficSignApi
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class TrafficViewModel : BaseViewModel() {

    /**
     * Built once per view model from a Retrofit instance rooted at "/driving-course/", so every
     * request method shares this API object.
     */
    val trafficApi: TrafficSignApi = RetrofitHolder.buildRetrofit("/driving-course/").create(TrafficSignApi::class.java)

    val trafficSignModel = SingleEventChannel<List<TrafficSignBean>>()

    val collectionSignModel = SingleEventChannel<List<TrafficSignBean>>()

    val errorsSignModel = SingleEventChannel<List<TrafficErrorsBean>>()

    val trafficSignDetailModel = SingleEventChannel<List<TrafficSignDetailBean>>()

    val trafficQuestionModel = SingleEventChannel<List<TrafficQuestionBean>>()

    val saveLearningModel = SingleEventChannel<Boolean>()

    val cancelCollectModel = SingleEventChannel<Boolean>()

    val collectModel = SingleEventChannel<Boolean>()

    /**
     * Set only by requestTrafficSignsById: true when the detail response has null or empty data,
     * false otherwise.
     */
    val errorStatus = SingleEventChannel<Boolean>()

    fun requestQuestion() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficQuestionBean>>> {
            block { requestQuestionWithContext() }
            onSuccess(RequestQuestionSuccessHandler(this@TrafficViewModel))
            onError(RequestQuestionFailureHandler(this@TrafficViewModel))
        }
    }

    fun requestTrafficSigns() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficSignBean>>> {
            block { TrafficSignsFetchWrapper(this@TrafficViewModel).fetch() }
            onSuccess(TrafficSignsSuccessHandler(this@TrafficViewModel))
            onError(TrafficSignsErrorHandler(this@TrafficViewModel))
        }
    }

    /**
     * A null typeId is sent as an empty string.
     */
    fun requestTrafficSignsById(typeId: String?, isLearning: Int? = null) {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficSignDetailBean>>> {
            block {
                // A null isLearning leaves the key out of the body, rather than sending a default
                // value.
                if (isLearning != null) {
                    trafficApi.getSignByType(requestBody(mapOf("typeId" to (typeId ?: ""), "isLearning" to isLearning)))
                } else {
                    trafficApi.getSignByType(requestBody(mapOf("typeId" to (typeId ?: ""))))
                }
            }
            onSuccess {
                if (it == null)
                    return@onSuccess
                logd(it.query())
                // A response with null data still emits an empty list, and the next line then
                // sends errorStatus true; with three items, observers get those three and
                // errorStatus false.
                trafficSignDetailModel.send(it.data ?: emptyList(), viewModelScope)
                errorStatus.send(it.data.isNullOrEmpty(), viewModelScope)
            }
            onError {
                ToastUtils.showToast(it.message ?: "请求失败")
            }
        }
    }

    fun saveLearningRecord(typeId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block { saveLearningRecordIo(typeId) }
            onSuccess({ onSaveLearningRecordResult(it) })
            onError({ onSaveLearningRecordError(it) })
        }
    }

    fun requestCollectSign() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficSignBean>>> {
            block {
                trafficApi.getCollectSigns()
            }
            onSuccess {
                logd(it.query())
                // When data is null, nothing is sent, so collection observers see no event at all,
                // unlike requestTrafficSignsById, which sends an empty list.
                if (it == null || it.data == null)
                    return@onSuccess
                collectionSignModel.send(it.data ?: emptyList(), viewModelScope)
            }
            onError {
                ToastUtils.showToast(it.message ?: "获取收藏交通标识失败")
            }
        }
    }

    fun requestError() {
        viewModelScope.rxLaunch<ZMResponse<List<TrafficErrorsBean>>> {
            block {
                trafficApi.getQuestionRecords()
            }
            onSuccess {
                logd(it.query())
                // As with collections, a null data field ends the callback without any event on
                // errorsSignModel.
                if (it == null || it.data == null)
                    return@onSuccess
                errorsSignModel.send(it.data ?: emptyList(), viewModelScope)
            }
            onError {
                ToastUtils.showToast(it.message ?: "获取错题记录失败")
            }
        }
    }

    /**
     * 保存收藏记录
     * @param typeId 标识id
     * */
    fun saveCollectRecord(typeId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                // A null typeId puts "0" into the path.
                trafficApi.saveCollectRecord("${typeId ?: 0}")
            }
            onSuccess {
                logd(it.query())
                if (it == null)
                    return@onSuccess
                // Forwards the server's success flag; because onError sends false too, observers
                // get false for both a refused request and a failed call.
                collectModel.send(it.success, viewModelScope)
            }
            onError {
                collectModel.send(false, viewModelScope)
            }
        }
    }

    /**
     *取消收藏记录
     * @param typeId 标识id
     * */
    fun cancelCollect(typeId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                // The call and the exception mapping below run on the IO dispatcher, and the
                // result is returned to rxLaunch as the block's value.
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = trafficApi.cancelCollect(typeId ?: "")
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // A toast appears only when the code is not 200, the message is non-empty
                        // and the message does not contain "接口"; for example, code 500 with msg
                        // "x" shows a toast, while code 500 with an empty msg shows none.
                        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && zmResponse.msg?.contains("接口") != true) {
                            // The toast is posted to the app's handler because this code is
                            // running on the IO dispatcher.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = ${t}")
                        // Maps the exception type to a user message; a CancellationException
                        // yields an empty string.
                        val message = when (t) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> t.message ?: "No Message Error"
                        }
                        // The failure comes back as an ordinary response with code 110, so the
                        // exception does not leave the block.
                        ZMResponse<Any>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Starts a coroutine so that the suspending send overload can be used; both
                // branches send false whenever success is false.
                viewModelScope.launch {
                    if (it.success) {
                        cancelCollectModel.send(it.success)
                    } else {
                        cancelCollectModel.send(false)
                    }
                }
            }
            onError {
                cancelCollectModel.send(false, viewModelScope)
            }
        }
    }

    /**
     * 保存刷题记录
     * */
    fun saveQuestionRecord(
        questionType: Int?,
        id: String?,
        questionId: String?
    ) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                // The three nullable arguments are wrapped in SubmitResultParams and turned into
                // the request body.
                trafficApi.saveQuestionRecord(requestBody(
                    SubmitResultParams(
                        questionType = questionType,
                        id = id,
                        questionId = questionId,
                    ))
                )
            }
            onSuccess {
                if (it == null)
                    return@onSuccess
                logd(it.query())
            }
            // Failures are dropped here, with no toast and no channel event.
            onError {

            }
        }
    }

    /**
     * All logging in this class uses the tag "TrafficViewModel".
     */
    private fun logd(text: String) = Log.d("TrafficViewModel", text)

    /** The answer as one line for the log. */
    private fun ZMResponse<*>.query() = "code=$code success=$success msg=$msg"
}
