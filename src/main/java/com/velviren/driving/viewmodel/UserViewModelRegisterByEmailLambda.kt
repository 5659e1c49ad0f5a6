/*
 * Configures a LaunchBuilder for email registration. Its block builds the form parameters on the
 * IO dispatcher, calls userApi.register, and turns any thrown error into a ZMResponse with code
 * 110, so the block returns a response instead of throwing. onSuccess sends the response's success
 * flag to registerModel, and onError sends false, each from the view model's scope.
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
import retrofit2.HttpException

/**
 * 邮箱注册请求块：构建参数、请求注册接口、处理成功/失败回调
 * UserViewModel.registerByEmail 中的 rxLaunch 配置
 *
 * @param account 账号
 * @param inviteCode 邀请码
 * @param password 密码
 * @param smsCode 验证码
 * @param model 外部类引用（用于访问 userApi、requestBody、registerModel、viewModelScope 等）
 */
internal class UserViewModelRegisterByEmailLambda(
    private val account: String,
    private val inviteCode: String,
    private val password: String,
    private val smsCode: String,
    private val model: UserViewModel
) : (LaunchBuilder<ZMResponse<Any>>) -> Unit {

    override fun invoke(rxLaunch: LaunchBuilder<ZMResponse<Any>>) {
        rxLaunch.block {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String?>()
                params["client"] = "APP"
                // Empty fields are left out of the map rather than sent as empty strings, while
                // client is always set.
                account.takeIf { !TextUtils.isEmpty(account) }?.let { params["account"] = it }
                inviteCode.takeIf { !TextUtils.isEmpty(inviteCode) }?.let { params["inviteCode"] = it }
                password.takeIf { !TextUtils.isEmpty(password) }?.let { params["password"] = it }
                smsCode.takeIf { !TextUtils.isEmpty(smsCode) }?.let { params["code"] = it }
                val body = model.requestBody(params)
                try {
                    val response = model.userApi.register(body)
                    Log.d("zmResponse","TypeToken = ${response.code}")
                    // A toast appears only for a non-200 code with a non-empty message that does
                    // not contain 接口. For example, code 500 with msg 账号已存在 shows the toast.
                    if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                        // The toast is posted through the app's handler rather than shown directly
                        // from the IO dispatcher.
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.show(CoreApp.CONTEXT, response.msg)
                        }
                    }
                    response
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Log.d("zmResponse","error = ${e}")
                    // A cancellation maps to an empty message, and any other unlisted error uses
                    // its own message or a fixed fallback.
                    val errorMessage = when (e) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> e.message ?: "No Message Error"
                    }
                    // The error is returned as a ZMResponse with code 110 and null remaining
                    // fields, not rethrown.
                    return@withContext ZMResponse<Any>(errorMessage, 110, null, null, null)
                }
            }
        }
        rxLaunch.onSuccess { response ->
            model.viewModelScope.launch {
                // A null response or a null success flag is sent as false.
                model.registerModel.send(response?.success ?: false)
            }
        }
        rxLaunch.onError {
            model.viewModelScope.launch {
                model.registerModel.send(false)
            }
        }
    }
}
