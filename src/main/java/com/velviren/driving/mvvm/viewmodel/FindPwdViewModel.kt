/*
 * Runs a password-reset flow in two steps: sendEmailCode asks the server to send a code to an
 * email address, and findPwd submits that email with a new password and the code. Each method
 * builds a map of fields, turns it into a body with requestBody and calls UserApi inside rxLaunch
 * on Dispatchers.IO. If the server answers with a code other than 200 and a message, that message
 * is shown as a toast. Exceptions from the call become a ZMResponse with code 110. The result is
 * sent as a Boolean to one of two SingleEventChannels, which the UI reads through the getters.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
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

class FindPwdViewModel : BaseViewModel() {
    /**
     * Receives the outcome of sendEmailCode: it.success after the block completes, or false when
     * rxLaunch reports an error.
     */
    private val sendEmailChannel: SingleEventChannel<Boolean> = SingleEventChannel()
    /**
     * Created once for each ViewModel on the "/love-user/" path, and used by both flows.
     */
    val userApi: UserApi = RetrofitHolder.buildRetrofit("/love-user/")
        .create(UserApi::class.java)

    /**
     * Receives the outcome of findPwd in the same way as sendEmailChannel.
     */
    private val resetPwdChannel = SingleEventChannel<Boolean>()

    /**
     * The email, password and code go into the body unchanged and are not checked here, so blank
     * values are sent as they are.
     */
    fun findPwd(
        email: String,
        pwd: String,
        code: String
    ) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = {
                withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "email" to email,
                        "password" to pwd,
                        "code" to code
                    )
                    val body = requestBody(map)
                    // Every Throwable thrown by resetPassword is caught here, so that call never
                    // makes the block throw; the failure comes back as a response instead.
                    return@withContext try {
                        val response = userApi.resetPassword(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast failure messages from the server, except those mentioning "接口"
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                            && !response.msg.orEmpty().contains("接口")
                        ) {
                            // The toast is passed to sHandler rather than shown directly from this
                            // IO-dispatcher coroutine.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(
                                    CoreApp.CONTEXT, response.msg
                                )
                            }
                        }
                        return@withContext response
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d("zmResponse", "error = $error")
                        // This fixed code marks responses built locally. It can never equal the
                        // 200 that the toast check treats as success.
                        val code = 110
                        // The message depends on the exception type. HTTP and connection errors
                        // share one text, and timeouts and JSON parse errors each have their own.
                        // Cancellation gets an empty message, and any other error uses its own
                        // message or the "No Message Error" fallback. None of these is shown as a
                        // toast.
                        val msg = when (error) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> ""

                            else -> error.message ?: "No Message Error"
                        }
                        ZMResponse(msg, code, null, null, null)
                    }
                }
            }
            // Sends it.success, so a code-110 response built in the catch reaches observers as
            // whatever success reports for it.
            onSuccess = {
                viewModelScope.launch {
                    resetPwdChannel.send(it.success)
                }
            }
            // Any error that rxLaunch sends here is reported as false.
            onError = {
                viewModelScope.launch {
                    resetPwdChannel.send(false)
                }
            }
        }
    }


    fun getResetPwdChannel(): SingleEventChannel<Boolean> {
        return resetPwdChannel
    }

    fun getSendEmailChannel(): SingleEventChannel<Boolean> {
        return sendEmailChannel
    }

    /**
     * Asks for an email code. Besides the username, the body always carries client "APP" and
     * loginType 2.
     */
    fun sendEmailCode(
        email: String
    ) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = {
                withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "client" to "APP",
                        "loginType" to 2,
                        "username" to email
                    )
                    val body = requestBody(map)
                    // Like findPwd, every failure of sendEmail comes back as a code-110 response
                    // and is not thrown.
                    return@withContext try {
                        val response = userApi.sendEmail(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Toast failure messages from the server, except those mentioning "接口"
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                            && !response.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(
                                    CoreApp.CONTEXT, response.msg
                                )
                            }
                        }
                        return@withContext response
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        Log.d("zmResponse", "error = $error")
                        val code = 110
                        val msg = when (error) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> ""

                            else -> error.message ?: "No Message Error"
                        }
                        ZMResponse(msg, code, null, null, null)
                    }
                }
            }
            // Sends the response's success flag on sendEmailChannel.
            onSuccess = {
                viewModelScope.launch {
                    sendEmailChannel.send(it.success)
                }
            }
            // An error reported by rxLaunch sends false, so observers always get a result.
            onError = {
                viewModelScope.launch {
                    sendEmailChannel.send(false)
                }
            }
        }
    }
}
