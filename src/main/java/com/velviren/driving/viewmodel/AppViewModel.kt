/*
 * Exposes user-account operations to the UI through SingleLiveEvent fields: fetching user info,
 * setting the record mode, listing and setting work hours, logout, config switches and name or
 * email changes. Most methods pass an API call to rxLaunch in viewModelScope inside block, then
 * write the outcome to one event field in onSuccess or onError. getUserInfo and editRecordWay run
 * their call on Dispatchers.IO with shared status handling, and they turn thrown errors into a
 * response instead of rethrowing. editRecordWay and updateUserEmail call getUserInfo after either
 * outcome, so observers of userInfo see fresh data.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.ext.rxLaunch
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.mvvm.base.BaseViewModel
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.net.RetrofitHolder
import app.network.api.UserApi
import com.velviren.core.ext.ToastUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 功能描述：AppViewModel 负责获取应用状态
 */
class AppViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel with the "/love-user/" base path and shared by every user-side
     * call below.
     */
    val userApi = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)
    //用户信息
    var userInfo = SingleLiveEvent<UserInfoData>()
    //退出登录 Status
    var logoutStatus = SingleLiveEvent<Boolean>()

    //修改用户姓名 Status
    var updateUserName = SingleLiveEvent<Boolean>()

    //获取工时列表
    var workHourModel = SingleLiveEvent<List<WorkHour>>()
    //set 工时 Status
    var updateWorkHourModel = SingleLiveEvent<Boolean>()

    var updateModel = SingleLiveEvent<Boolean>()

    var updateMode = SingleLiveEvent<Boolean>()

    //获取用户信息
    fun getUserInfo() {
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = userApi.getUserInfo()
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // A 508 code logs a custom Umeng entry and calls onTokenExpired, but the
                        // response is still returned below.
                        if (zmResponse.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (zmResponse.code != 200) {
                            val msg = zmResponse.msg
                            // A toast appears only when msg is non-empty and does not contain
                            // "接口". It is posted through CoreApp's sHandler rather than shown
                            // directly from this IO-context block.
                            if (!TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                                }
                            }
                        }
                        // Returned for 200 and non-200 codes alike, so this block never marks a
                        // bad code as a failure itself.
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.e("zmResponse", "error = $e")
                        // Maps the exception type to a user-facing message. kotlinx's
                        // CancellationException is an alias of this java.util.concurrent class, so
                        // a cancelled coroutine maps to an empty string.
                        val errorMsg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> {
                                ""
                            }
                            else -> e.message ?: "No Message Error"
                        }
                        UMCrash.generateCustomLog(errorMsg, "UmengException")
                        // A failure becomes a normal response with code 110 and null data. This is
                        // what the block returns in place of the exception.
                        ZMResponse<UserInfoData>(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Data is null when the server returned no payload, for example on a non-200 code.
                userInfo.value = it.data
            }
            onError {
                userInfo.value = null
            }
        }
    }


    //记录方式设置
    fun editRecordWay(type: Int) {
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    // Sends a single-field body, for example type 1 becomes {"isAutomatic": 1},
                    // through requestBody.
                    val request = mapOf("isAutomatic" to type)
                    val body = requestBody(request)
                    try {
                        val zmResponse = drivingApi.editRecordWay(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        if (zmResponse.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (zmResponse.code != 200) {
                            val msg = zmResponse.msg
                            if (!TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                                }
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.e("zmResponse", "error = $e")
                        val errorMsg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> {
                                ""
                            }
                            else -> e.message ?: "No Message Error"
                        }
                        UMCrash.generateCustomLog(errorMsg, "UmengException")
                        // Same fallback as getUserInfo, typed Any because the result's data is
                        // never read.
                        ZMResponse<Any>(errorMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Refetches user info so userInfo reflects the saved record mode.
                getUserInfo()
            }
            onError {
                //更新数据
                getUserInfo()
            }
        }
    }

    //获取工时列表
    fun getWorkingHours() {
        rxLaunch(viewModelScope) {
            block {
                // Called directly without the try/catch or status-code handling used above,
                // leaving failures to rxLaunch's onError.
                drivingApi.getWorkingHours()
            }
            onSuccess {
                workHourModel.value = it.data
            }
            onError {
                workHourModel.value = null
            }
        }
    }

    fun requestLogout() {
        launchUI({ }, {
            // logoutStatus takes the response's success flag. The third lambda sets it to false
            // when launchUI reports an error.
            request { userApi.logout() }.let { response ->
                logoutStatus.value = response.success
            }
        }, {
            logoutStatus.value = false
        })
    }

    /**
     * Sends the config type and value, then ignores the result because both callbacks are empty.
     */
    fun requestSwitch(type: String, value: Int) {
        rxLaunch(viewModelScope) {
            block {
                userApi.updateConfig(type, value)
            }
            onSuccess {
            }
            onError {
            }
        }
    }

    //修改用户名
    fun requestUpdateInfo(input: String) {
        rxLaunch(viewModelScope) {
            block {
                userApi.updateInfo(input)
            }
            onSuccess {
                updateUserName.value = true
            }
            onError {
                updateUserName.value = false
            }
        }
    }

    //修改邮箱 email
    fun updateUserEmail(email: String) {
        // Refetches user info after success or failure instead of reporting a status of its own.
        rxLaunch(viewModelScope) {
            block {
                userApi.updateUserEmail(email)
            }
            onSuccess {
                getUserInfo()
            }
            onError {
                getUserInfo()
            }
        }
    }

    //设置工时
    fun updateWorkHour(value: String) {
        // Clears the locally stored workHour before the request is sent, whatever the server later
        // answers.
        DrivingPreferences.workHour = ""
        rxLaunch(viewModelScope) {
            block {
                userApi.updateWorkHour(value)
            }
            onSuccess {
                // Observers of updateWorkHourModel get true here and false in onError.
                updateWorkHourModel.value = true
            }
            onError {
                updateWorkHourModel.value = false
            }
        }
    }

}
