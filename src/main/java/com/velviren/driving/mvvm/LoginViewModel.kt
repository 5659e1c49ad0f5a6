/*
 * Drives login and sign-up: each public method builds a request body from a map, calls drivingApi
 * inside Dispatchers.IO, and the outcome is published through one of three SingleLiveEvent fields.
 * Every API call shares one handling pattern: code 508 triggers token expiry, other non-200 codes
 * with a usable msg post one of the small Runnable toast classes to CoreApp's sHandler, and any
 * thrown exception becomes a locally built response with code 110. Registration runs only after
 * verifyInviteCode accepts the account and code, and login first fetches an encryption key before
 * sending credentials.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.a
import com.google.gson.JsonParseException
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.DataEncrypt
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.App
import com.velviren.driving.api.viewmodel.BaseViewModel
import com.velviren.driving.mvvm.bean.SmsModel
import com.velviren.driving.viewmodel.LoginModel
import com.velviren.driving.viewmodel.SendCodeModel
import lib.common.base.util.ToastUtil
import lib.data.local.store.account.AccountStore
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.HttpException

class LoginViewModel : BaseViewModel() {
    /**
     * Carries the registration outcome: true only when a register call returned a non-null
     * response with success set, false for a null or unsuccessful response and from onError.
     */
    private val registerEvent = SingleLiveEvent<Boolean?>()
    fun getRegisterLiveData(): SingleLiveEvent<Boolean?> {
        return registerEvent
    }

    /**
     * Receives an SmsModel copied from the send-code response, including responses built from
     * exceptions with code 110, or null from onError.
     */
    private val smsEvent = SingleLiveEvent<SmsModel?>()
    fun getSmsLiveData(): SingleLiveEvent<SmsModel?> {
        return smsEvent
    }

    /**
     * Carries the LoginModel from a successful login, or null when the key fetch yields no data,
     * the server reports no success, or onError runs.
     */
    private val loginEvent = SingleLiveEvent<LoginModel?>()
    fun getLoginLiveData(): SingleLiveEvent<LoginModel?> {
        return loginEvent
    }

    /**
     * Requests a verification code for username; source is never sent to the server, it and
     * loginType are only copied into the SmsModel published on smsEvent.
     */
    fun sendCode(loginType: Int, username: String, source: String) {
        a<ZMResponse<Any>>(viewModelScope) {
            onRequest {
                withContext(Dispatchers.IO) {
                    val body: RequestBody = requestBody(mapOf("client" to "APP", "loginType" to loginType, "username" to username))
                    try {
                        val response: ZMResponse<Any> = drivingApi.sendCode(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // 508: the login token has expired
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            CoreApp.instance().sHandler.post(SendCodeToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        // Maps the exception type to user-facing text: HttpException or
                        // ConnectException give the connection-failed message,
                        // SocketTimeoutException the timeout one, JsonParseException the parse
                        // one, CancellationException an empty string, anything else its own
                        // message or a fixed fallback.
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        // 110 marks a response built locally from an exception, so the onSuccess
                        // block still receives a normal ZMResponse whose msg is the mapped text
                        // and whose data is null.
                        val code = 110
                        ZMResponse<Any>(error, code, null, null, null)
                    }
                }
            }
            // A model is published even for non-200 codes, so observers must check model.code
            // instead of treating any SmsModel as a sent code.
            onSuccess {
                val model = SmsModel()
                model.loginType = loginType
                model.source = source
                model.code = it.code
                model.msg = it.msg
                smsEvent.setValue(model)
            }
            onError {
                smsEvent.setValue(null)
            }
        }
    }

    /**
     * Two sequential requests: fetch the encryption key, then post the credentials with the
     * password passed through DataEncrypt using that key; if the first step yields no key, the
     * login call is never made.
     */
    fun login(loginType: Int, username: String, password: String) {
        a<ZMResponse<LoginModel>?>(viewModelScope) {
            onRequest {
                withContext(Dispatchers.IO) {
                    // The password is encrypted with a key fetched from the server first
                    val keyResponse: ZMResponse<String> = try {
                        val response: ZMResponse<String> = drivingApi.getEncryptKey()
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            // Key-fetch failures use LoginErrorToast, while failures of the login
                            // call below use LoginToast; both show the same msg field.
                            CoreApp.instance().sHandler.post(LoginErrorToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        // An exception here leaves data null, which the check below turns into an
                        // early exit.
                        ZMResponse<String>(error, 110, null, null, null)
                    }
                    // With no key the password cannot be encrypted, so the block returns null,
                    // which onSuccess handles the same as an unsuccessful response.
                    if (keyResponse.data == null) return@withContext null
                    // Only the password is encrypted; client, loginType and username go into the
                    // body as given.
                    val body: RequestBody = requestBody(mapOf("client" to "APP", "loginType" to loginType, "username" to username, "password" to DataEncrypt.encrypt(password, keyResponse.data)))
                    try {
                        val response: ZMResponse<LoginModel> = drivingApi.login(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            CoreApp.instance().sHandler.post(LoginToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        val code = 110
                        ZMResponse<LoginModel>(error, code, null, null, null)
                    }
                }
            }
            // Only a non-null response with success set saves username to AccountStore; success is
            // read from the response, separate from the code checks made above.
            onSuccess { response ->
                if (response != null && response.success) {
                    AccountStore.saveAccount(username)
                    loginEvent.setValue(response.data)
                } else loginEvent.setValue(null)
            }
            onError {
                loginEvent.setValue(null)
            }
        }
    }

    /**
     * Reached only from verifyInviteCode when pwd is empty; registers with account, invite code
     * and SMS code. The body key is spelled invitCode, and renaming it changes what the server
     * receives.
     */
    private fun registerByPhone(account: String, inviteCode: String, smsCode: String) {
        a<ZMResponse<Any>?>(viewModelScope) {
            onRequest {
                withContext(Dispatchers.IO) {
                    val body: RequestBody = requestBody(mapOf("account" to account, "invitCode" to inviteCode, "code" to smsCode))
                    try {
                        val response: ZMResponse<Any> = drivingApi.registerByPhone(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            CoreApp.instance().sHandler.post(RegisterPhoneToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        val code = 110
                        ZMResponse<Any>(error, code, null, null, null)
                    }
                }
            }
            onSuccess { response ->
                if (response != null && response.success) {
                    AccountStore.saveAccount(account)
                }
                // Example: a response with success false publishes false, and a null response also
                // publishes false, the same value onError sends.
                registerEvent.setValue(if (response != null) response.success else false)
            }
            onError {
                registerEvent.setValue(false)
            }
        }
    }

    /**
     * Reached only from verifyInviteCode when pwd is non-empty; same flow as registerByPhone plus
     * the password, which goes into the body as passed in.
     */
    private fun registerByEmail(account: String, inviteCode: String, password: String, smsCode: String) {
        a<ZMResponse<Any>?>(viewModelScope) {
            onRequest {
                withContext(Dispatchers.IO) {
                    val body: RequestBody = requestBody(mapOf("account" to account, "invitCode" to inviteCode, "password" to password, "code" to smsCode))
                    try {
                        val response: ZMResponse<Any> = drivingApi.registerByEmail(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            CoreApp.instance().sHandler.post(RegisterEmailToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        val code = 110
                        ZMResponse<Any>(error, code, null, null, null)
                    }
                }
            }
            onSuccess { response ->
                if (response != null && response.success) {
                    AccountStore.saveAccount(account)
                }
                registerEvent.setValue(if (response != null) response.success else false)
            }
            onError {
                registerEvent.setValue(false)
            }
        }
    }

    /**
     * Checks the invite code for the account and starts registration only when both checks pass;
     * smsCode and pwd are not sent here, only forwarded. The request yields result.data, so an
     * exception or an empty reply gives null.
     */
    fun verifyInviteCode(account: String, inviteCode: String, smsCode: String, pwd: String) {
        a<SendCodeModel?>(viewModelScope) {
            onRequest {
                withContext(Dispatchers.IO) {
                    // The invite code is sent under the key code; the SMS code is kept back for
                    // the registration body.
                    val body: RequestBody = requestBody(mapOf("account" to account, "code" to inviteCode))
                    val result: ZMResponse<SendCodeModel> = try {
                        val response: ZMResponse<SendCodeModel> = drivingApi.verifyInviteCode(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            CoreApp.instance().sHandler.post(VerifyCodeToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        val code = 110
                        ZMResponse<SendCodeModel>(error, code, null, null, null)
                    }
                    result.data
                }
            }
            // Checks run in order: the account result, then the code result, then pwd picks the
            // route. Example: accountCode 200 with codeCode 500 toasts codeMessage and stops; both
            // 200 with an empty pwd calls registerByPhone. A null model toasts with empty fallback
            // text.
            onSuccess { model ->
                if (model == null || model.accountCode != 200) ToastUtil.show(App.instance(), model?.accountMessage ?: "") else if (model.codeCode != 200) ToastUtil.show(App.instance(), model.codeMessage) else if (TextUtils.isEmpty(pwd)) registerByPhone(account, inviteCode, smsCode) else registerByEmail(account, inviteCode, pwd, smsCode)
            }
            // Nothing is published here; registerEvent fires only once one of the register calls
            // runs.
            onError {
            }
        }
    }

    /**
     * Sends the code, email and new password; the server's reply reaches the user only through the
     * ForgetPasswordToast posted for a non-200 code with a usable msg.
     */
    fun forgetPassword(smsCode: String, email: String, password: String) {
        a<Boolean?>(viewModelScope) {
            onRequest {
                withContext(Dispatchers.IO) {
                    val body: RequestBody = requestBody(mapOf("code" to smsCode, "email" to email, "password" to password))
                    val result: ZMResponse<Boolean> = try {
                        val response: ZMResponse<Boolean> = drivingApi.forgetPassword(body)
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        if (response.code == 508) {
                            UMCrash.generateCustomLog("508", "UmengException")
                            CoreApp.instance().onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.contains("接口")) {
                            CoreApp.instance().sHandler.post(ForgetPasswordToast(response))
                        }
                        response
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        Log.e("zmResponse", "error = " + throwable.message)
                        val error: String = if ((throwable is HttpException) || (throwable is ConnectException)) "网络连接失败，请稍后尝试" else if ((throwable is SocketTimeoutException)) "网络连接超时" else if ((throwable is JsonParseException)) "数据解析异常" else if ((throwable is CancellationException)) "" else throwable.message ?: "No Message Error"
                        UMCrash.generateCustomLog(error, "UmengException")
                        val code = 110
                        ZMResponse<Boolean>(error, code, null, null, null)
                    }
                    result.data
                }
            }
            onSuccess {
            }
            onError {
            }
        }
    }
}
