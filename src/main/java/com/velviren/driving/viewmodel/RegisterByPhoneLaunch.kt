/*
 * Configures a LaunchBuilder that registers an account by phone. The class is itself a function
 * from the builder to Unit, so it can be handed over as a launch configuration. Its block runs
 * registerByPhone on the IO dispatcher and returns the server response; when the code is not 200,
 * the message is first toasted through the app's handler. A thrown error is caught inside the
 * block and returned as a response with a mapped message and code 110. The success and error
 * callbacks then report a Boolean through the view model's registerModel.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import retrofit2.HttpException

internal class RegisterByPhoneLaunch(
    private val account: String,
    private val inviteCode: String,
    private val smsCode: String,
    private val viewModel: UserViewModel
) : (LaunchBuilder<ZMResponse<Any>>) -> Unit {

    override fun invoke(rxLaunch: LaunchBuilder<ZMResponse<Any>>) {
        rxLaunch.block {
            return@block withContext(Dispatchers.IO) {
                // The map always holds client. Account, inviteCode and code are added only when
                // non-empty, so a blank input leaves its key out instead of storing an empty
                // string.
                val map: MutableMap<String, String> = mutableMapOf()
                map["client"] = "APP"
                if (!TextUtils.isEmpty(account)) {
                    map["account"] = account
                }
                if (!TextUtils.isEmpty(inviteCode)) {
                    map["inviteCode"] = inviteCode
                }
                if (!TextUtils.isEmpty(smsCode)) {
                    map["code"] = smsCode
                }

                val requestBody: RequestBody = viewModel.requestBody(map)
                try {
                    val response = viewModel.userApi.registerByPhone(account, smsCode, "")
                    Log.d("zmResponse", "TypeToken = ${response.code}")
                    // Toast failure messages on the main thread, except those mentioning the API
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // The toast is posted to the handler rather than shown directly, because
                        // this code runs on an IO thread.
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, response.msg)
                        }
                    }
                    return@withContext response
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    Log.d("zmResponse", "error = $ex")
                    val msg = when (ex) {
                        is HttpException, is ConnectException -> {
                            "网络连接失败，请稍后尝试"
                        }
                        is SocketTimeoutException -> {
                            "网络连接超时"
                        }
                        is JsonParseException -> {
                            "数据解析异常"
                        }
                        is CancellationException -> {
                            ""
                        }
                        else -> ex.message ?: "No Message Error"
                    }
                    return@withContext ZMResponse<Any>(msg, 110, null, null, null)
                }
            }
        }

        // On success the response's own success flag is forwarded, so a returned failure response,
        // such as the code 110 one built in the catch, sends whatever that flag holds.
        rxLaunch.onSuccess { response ->
            viewModel.viewModelScope.launch {
                viewModel.registerModel.send(response.success)
            }
        }

        rxLaunch.onError {
            // The error path always sends false. Both sends are launched in viewModelScope, which
            // ties them to the view model's lifetime.
            viewModel.viewModelScope.launch {
                viewModel.registerModel.send(false)
            }
        }
    }
}
