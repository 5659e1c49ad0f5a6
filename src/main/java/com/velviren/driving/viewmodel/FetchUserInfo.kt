/*
 * Fetches the user's info on the IO dispatcher and hands back a ZMResponse instead of letting
 * request errors escape. On a reply, code 508 writes a custom crash log and calls
 * CoreApp.CONTEXT.onTokenExpired(). Any other non-200 code with a non-empty message is shown as a
 * toast. A thrown failure is logged and turned into an error response whose message depends on the
 * exception type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.driving.mvvm.base.BaseViewModel
import com.gyf.cactus.core.net.RetrofitHolder
import app.network.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velviren.core.ext.ToastUtils
import shared.kit.helper.response.ResponseHelper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun BaseViewModel.fetchUserInfo(): ZMResponse<UserInfoData> {
    //先请求网络
    return withContext(Dispatchers.IO) {
        try {
            // A new Retrofit rooted at the "/love-user/" path is built on every call, and a
            // UserApi is created from it.
            val zmResponse = RetrofitHolder.buildRetrofit("/love-user/").create(UserApi::class.java).getUserInfo()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code == 508) {
                UMCrash.generateCustomLog("508", "UmengException")
                CoreApp.CONTEXT.onTokenExpired()
            } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty()
                .contains("接口")
            ) {
                // The toast is posted through sHandler instead of being shown directly from the IO
                // thread. Messages containing 接口 are never shown.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(
                        CoreApp.CONTEXT, zmResponse.msg
                    )
                }
            }
            zmResponse
        } catch (e: Throwable) {
            ResponseHelper.logError(e, "error = ", e, "zmResponse")
            // Each exception type picks its own message: a ConnectException gives the
            // connection-failure text and a SocketTimeoutException gives the timeout text. A
            // cancelled request gives an empty string.
            val errorMsg = when (e) {
                is HttpException,
                is ConnectException,
                -> {
                    "网络连接失败，请稍后尝试"
                }
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                //取消接口请求的异常
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The same errorMsg fills both message arguments, and the error code is fixed at 110.
            ResponseHelper.errorResponse<UserInfoData>(errorMsg, "UmengException", errorMsg, 110, null, null, null)
        }
    }

}
