/*
 * Runs two password-recovery network calls, one that resets a password and one that sends an email
 * code, and both follow the same steps: build a request body, call UserApi on the IO dispatcher,
 * act on the response code, and post a Boolean to the matching SingleLiveEvent. Both methods use
 * the one userApi instance and the same response rules, so a change to how codes or errors are
 * handled has to be made in both. Any throwable from the call is caught, logged, reported unless
 * it is a CancellationException, and turned into a ZMResponse with code 110, so the block returns
 * a response instead of throwing for those failures.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import app.network.api.UserApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class FindPwdViewModel : BaseViewModel() {

    /**
     * Gets it.success from the reset response, or false when the launch reports an error;
     * sendEmailCodeResult below follows the same rule for the email-code request.
     */
    val findPwdResult = SingleLiveEvent<Boolean>()
    val sendEmailCodeResult = SingleLiveEvent<Boolean>()
    /**
     * Built once for each ViewModel instance with the "/love-user/" path, and used by both
     * requests.
     */
    val userApi: UserApi = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java)


    /**
     * Sends the email, new password and code together; callers see the outcome only through
     * findPwdResult.
     */
    fun findPwd(email: String, pwd: String, code: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                withContext(Dispatchers.IO) {
                    val params = requestBody(
                        mutableMapOf(
                            "email" to email,
                            "password" to pwd,
                            "code" to code,
                        )
                    )

                    try {
                        userApi.resetPassword(params).apply {
                            Log.d("zmResponse", "TypeToken = " + this.code)
                            // Code 508 only calls onTokenExpired and shows no toast; a 508 that
                            // carries a message still shows nothing.
                            if (this.code == 508) {
                                CoreApp.CONTEXT.onTokenExpired()
                            } else {
                                // A toast needs a non-200 code, a non-empty msg, and a msg without
                                // the filtered substring; a 200 never shows a toast, while a 400
                                // with msg "x" does.
                                if (this.code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                    // The block runs on Dispatchers.IO, so the toast is posted
                                    // through sHandler instead of being shown from this thread.
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.show(CoreApp.CONTEXT, msg)
                                    }
                                }
                            }
                        }
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        Log.d("zmResponse", "error = " + ex)
                        // Map the failure to a user-facing message and report it
                        val errMsg = when (ex) {
                            is HttpException,
                            is ConnectException -> "网络连接失败，请稍后尝试"

                            is SocketTimeoutException -> "网络连接超时"

                            is JsonParseException -> "数据解析异常"

                            is CancellationException -> ""
                            else -> ex.message ?: "No Message Error"
                        }
                        // Every caught Throwable is reported, except the cancellation case that
                        // maps to an empty message.
                        if (ex !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(ex);
                        }
                        // Carries code 110 and the message chosen above; whether this counts as a
                        // success is decided by ZMResponse.success, which onSuccess reads.
                        ZMResponse(errMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                findPwdResult.value = it.success
            }
            // Any error the launch surfaces is posted as false, so observers get a result either
            // way.
            onError {
                findPwdResult.value = false
            }
        }
    }

    /**
     * Asks for a code for the given email, sent as the username along with fixed client and
     * loginType fields; the outcome arrives in sendEmailCodeResult.
     */
    fun sendEmailCode(email: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                withContext(Dispatchers.IO) {
                    val params = requestBody(
                        mutableMapOf(
                            "client" to "APP",
                            "loginType" to 2,
                            "username" to email,
                        )
                    )

                    try {
                        userApi.sendEmail(params).apply {
                            Log.d("zmResponse", "TypeToken = " + code)
                            // Handled as in findPwd: 508 goes to onTokenExpired, and other non-200
                            // codes may show a toast through sHandler.
                            if (code == 508) {
                                CoreApp.CONTEXT.onTokenExpired()
                            } else {
                                if (code != 200 && !TextUtils.isEmpty(msg) && !msg.orEmpty().contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        ToastUtils.show(CoreApp.CONTEXT, msg)
                                    }
                                }
                            }
                        }
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                        Log.d("zmResponse", "error = " + ex)
                        // Map the failure to a user-facing message and report it
                        val errMsg = when (ex) {
                            is HttpException,
                            is ConnectException -> "网络连接失败，请稍后尝试"

                            is SocketTimeoutException -> "网络连接超时"

                            is JsonParseException -> "数据解析异常"

                            is CancellationException -> ""
                            else -> ex.message ?: "No Message Error"
                        }
                        // As in findPwd, cancellation is the only case that is not reported.
                        if (ex !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(ex);
                        }
                        ZMResponse(errMsg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                sendEmailCodeResult.value = it.success
            }
            onError {
                sendEmailCodeResult.value = false
            }
        }
    }
}
