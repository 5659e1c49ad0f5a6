/*
 * Sets up a LaunchBuilder for the login request. The block runs the login call on the IO
 * dispatcher, and any thrown error becomes a local response with code 110 instead of being
 * rethrown. onSuccess saves the account and invite code in DrivingPreferences and sends either the
 * data or null to viewModel.loginModel. onError also sends null.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.LaunchBuilder
import com.gyf.cactus.core.net.user.bean.LoginModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.driving.prefs.DrivingPreferences
import retrofit2.HttpException

/**
 * Holds the login inputs and applies them to a builder when invoked; idType decides which
 * preference key gets the username after success.
 */
class LoginLaunchBlock internal constructor(
    private val loginType: Int,
    private val username: String?,
    private val inviteCode: String?,
    private val password: String?,
    private val idType:Int,
    private val viewModel: UserViewModel
) : Function1<LaunchBuilder<ZMResponse<LoginModel>>, Unit> {
    override fun invoke(launch: LaunchBuilder<ZMResponse<LoginModel>>) {
        launch.block {
            withContext(Dispatchers.IO) {
                val bodyMap = LinkedHashMap<String, Any>()
                bodyMap["client"] = "APP"
                bodyMap["loginType"] = loginType
                if (!TextUtils.isEmpty(username)) {
                    bodyMap.put("username", username!!)
                }
               // A null or empty invite code is replaced by a fixed default. The login call below
               // reads inviteCode back from this map, so the request carries the default too.
               if (!TextUtils.isEmpty(inviteCode)) {
                    bodyMap.put("inviteCode", inviteCode!!)
                } else {
                   bodyMap.put("inviteCode", "LFSHTSSS")
               }
                if (!TextUtils.isEmpty(password)) {
                    bodyMap.put("password", password!!)
                }
                bodyMap["idType"] = idType
                val body = viewModel.requestBody(bodyMap)

                try {
                    // Username and password go through orEmpty, so a null value is sent as an
                    // empty string rather than left out.
                    val response = viewModel.userApi.login(loginType, username.orEmpty(), bodyMap["inviteCode"].toString(), password.orEmpty(), idType)
                    Log.d(
                        "zmResponse",
                        "TypeToken = " + response.code
                    )

                    // A toast appears only for a non-200 code with a non-empty message that does
                    // not contain 接口. It is posted to the main handler because this code runs on
                    // the IO dispatcher.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg)
                        && !response.msg.orEmpty().contains("接口")
                    ) {
                        CoreApp.CONTEXT.sHandler.post(Runnable {
                            ToastUtils.show(CoreApp.CONTEXT, response.msg)
                        })
                    }
                    response
                } catch (error: Throwable) {
                    error.printStackTrace()
                    Log.d("zmResponse", "error = $error")
                    // Cancellation maps to an empty message. Any other unknown error uses its own
                    // message or a fallback text.
                    val errorMsg = when (error) {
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
                        else -> error.message ?: "No Message Error"
                    }
                    // 请求异常时返回 code 为 110 的本地响应
                    ZMResponse(errorMsg, 110, null, null, null)
                }
            }
        }
        launch.onSuccess { response: ZMResponse<LoginModel>? ->
            viewModel.viewModelScope.launch {
                // A null response, or one whose success flag is false, falls through to sending
                // null.
                if (response != null) {
                    if (response.success) {
                        // An idType of 1 stores the username as the personal account. Any other
                        // value stores it as the regular account.
                        if(idType == 1) {
                            DrivingPreferences.userPersonalAccount = username.orEmpty()
                        }else{
                            DrivingPreferences.userAccount = username.orEmpty()
                        }
                        // Only an invite code the caller supplied is saved. The default used in
                        // the request is not saved.
                        if(!TextUtils.isEmpty(inviteCode)) {
                            DrivingPreferences.drivingInviteCode = inviteCode.orEmpty()
                        }
                        viewModel.loginModel.send(response.data)
                        return@launch
                    }
                }
                viewModel.loginModel.send(null)
            }
        }
        // Sends null, the same value a failed response produces, so observers handle both cases
        // alike.
        launch.onError { throwable: Throwable ->
            viewModel.viewModelScope.launch {
                viewModel.loginModel.send(null)
            }
        }
    }
}
