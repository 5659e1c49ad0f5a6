/*
 * Runs the main screen's server calls: achievement and improvement checks, company speed configs,
 * fetching and updating the last score, and push registration. Each call goes through
 * viewModelScope.rxLaunch with a block that switches to Dispatchers.IO. Results reach the UI
 * through the SingleEventChannel fields, which are sent from coroutines started in viewModelScope,
 * except the speed configs, which are saved to DrivingPreferences. checkAchieve, checkImprove and
 * getCompanySpeed catch every throwable inside block and return a code 110 response instead.
 * getLastScore, requestJpush and updateLastScore let exceptions through to onError.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonParseException
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.SpeedConfig
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.RetrofitHolder
import com.gyf.cactus.core.net.driving.bean.CheckImprove
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import app.network.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MainViewModel : BaseViewModel() {
    /**
     * Receives the success flag of each checkAchieve response, including the code 110 response
     * built when the call throws.
     */
    val achieveEvent = SingleEventChannel<Boolean>()

    /**
     * Receives the score data of a successful getLastScore response, and null for a null or
     * unsuccessful response or an error.
     */
    val lastScoreEvent = SingleEventChannel<LastScoreBean?>()

    /**
     * True only when updateLastScore got a non-null response whose success flag is set.
     */
    val updateScoreEvent = SingleEventChannel<Boolean>()

    /**
     * Receives the data of a successful checkImprove response and null otherwise; data can still
     * be null on success.
     */
    var improveEvent = SingleEventChannel<CheckImprove?>()

    /**
     * Built when the view model is created, from RetrofitHolder with the path "/love-user/"; in
     * this class only requestJpush uses it.
     */
    val userApi: UserApi = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)

    /**
     * The catch inside block means the block returns a response even when the call throws, so
     * onSuccess handles both cases.
     */
    fun checkAchieve() {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                // Moves the network call and the error mapping off the main thread.
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.checkAchievement()
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Toast server messages, except those about the API itself
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                            && response.msg?.contains("\u63a5\u53e3") != true
                        ) {
                            // The toast is posted through sHandler, not shown directly, because
                            // this code runs on an IO dispatcher thread.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Turn the failure into an error response with code 110
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Coroutine cancellation is caught here too, because the imported
                        // CancellationException is the class coroutines use, and it turns into a
                        // response with an empty message.
                        ZMResponse<Any>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // A new achievement changes the user's points and medals: true asks for the user
                // info again.
                viewModelScope.launch { achieveEvent.send(it.success) }
            }
            // Left empty: throws from the call become code 110 responses in onSuccess.
            onError {
            }
        }
    }

    /**
     * Uses the same catch-and-convert shape as checkAchieve, and its outcome always ends in one
     * improveEvent send.
     */
    fun checkImprove() {
        viewModelScope.rxLaunch<ZMResponse<CheckImprove>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.checkImprove()
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Toast server messages, except those about the API itself
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                            && response.msg?.contains("\u63a5\u53e3") != true
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Turn the failure into an error response with code 110
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<CheckImprove>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                viewModelScope.launch {
                    // A successful response forwards its data, which may be null; any other
                    // response, such as code 110, sends null.
                    if(it.success) {
                        improveEvent.send(it.data)
                    } else {
                        improveEvent.send(null)
                    }
                }
            }
            // Sends null as well, so listeners get one answer whichever path rxLaunch takes.
            onError {
                viewModelScope.launch {
                    improveEvent.send(null)
                }
            }
        }
    }

    /**
     * Fetches the speed configs and saves them as JSON through MainManager.gson into
     * DrivingPreferences.speedConfig; nothing is sent to the UI.
     */
    fun getCompanySpeed() {
        viewModelScope.rxLaunch<ZMResponse<List<SpeedConfig>>> {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getCompanySpeedConfigs()
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Toast server messages, except those about the API itself
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                            && response.msg?.contains("\u63a5\u53e3") != true
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Turn the failure into an error response with code 110
                        val message = when (e) {
                            is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                            is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                            is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<List<SpeedConfig>>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Writes only when success is set and data is non-null, so a failed or code 110
                // response keeps the saved config. An empty list is non-null and is saved as "[]".
                if(it.success && it.data != null) {
                    DrivingPreferences.speedConfig = MainManager.gson.toJson(it.data)
                }
            }
            onError {
            }
        }
    }

    /**
     * Has no try/catch, so a throw from the call goes to onError; the response type is nullable.
     */
    fun getLastScore() {
        viewModelScope.rxLaunch<ZMResponse<LastScoreBean>?> {
            block {
                withContext(Dispatchers.IO) {
                    drivingApi.getLastScore()
                }
            }
            onSuccess {
                viewModelScope.launch {
                    // A null response makes the comparison false, so it takes the else branch and
                    // sends null.
                    if(it?.success == true) {
                        lastScoreEvent.send(it.data)
                    } else {
                        lastScoreEvent.send(null)
                    }
                }
            }
            // Sending null here keeps lastScoreEvent to one event per call, the same as the
            // failure branch in onSuccess.
            onError {
                viewModelScope.launch {
                    lastScoreEvent.send(null)
                }
            }
        }
    }

    /**
     * Registers the given id with the user service; no event is sent, so callers get no result
     * either way.
     */
    fun requestJpush(id: String) {
        viewModelScope.rxLaunch<Boolean?> {
            block {
                withContext(Dispatchers.IO) {
                    // The safe call yields null when the call returns no response, and the result
                    // is not used because onSuccess is empty.
                    userApi.registerJpush(id)?.data
                }
            }
            onSuccess {
            }
            onError {
            }
        }
    }

    /**
     * The id, which may be null, is passed unchanged to drivingApi.updateLastScore.
     */
    fun updateLastScore(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Any>?> {
            block {
                withContext(Dispatchers.IO) {
                    drivingApi.updateLastScore(id)
                }
            }
            onSuccess {
                viewModelScope.launch {
                    // For example, a null response sends false, and a response with success false
                    // also sends false.
                    updateScoreEvent.send(it != null && it.success)
                }
            }
            onError {
                viewModelScope.launch {
                    updateScoreEvent.send(false)
                }
            }
        }
    }

    /**
     * Stops the driving manager when one is set; when drivingManager is null the safe call does
     * nothing.
     */
    fun cancelCactusModel() {
        MainManager.drivingManager?.stop()
    }
}
