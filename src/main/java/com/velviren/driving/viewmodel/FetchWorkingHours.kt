/*
 * Fetches the work-hour list from drivingApi on the IO dispatcher, with the same reply handling as
 * fetchUserInfo. Code 508 logs and calls onTokenExpired, and other non-200 replies with a message
 * are toasted. Thrown exceptions become an error response with a type-specific message.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.WorkHour
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velviren.core.ext.ToastUtils
import shared.kit.helper.response.ResponseHelper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

suspend fun BaseViewModel.fetchWorkingHours(): ZMResponse<MutableList<WorkHour>?> {
    return withContext(Dispatchers.IO) {
        try {
            // drivingApi comes from the BaseViewModel receiver, so no Retrofit is built here.
            val zmResponse = drivingApi.getWorkingHours()
            Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
            if (zmResponse.code == 508) {
                UMCrash.generateCustomLog("508", "UmengException")
                CoreApp.CONTEXT.onTokenExpired()
            } else if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty()
                .contains("接口")
            ) {
                // The toast is posted through sHandler instead of being shown from the IO thread.
                // It is skipped when the message is empty or contains 接口.
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(
                        CoreApp.CONTEXT, zmResponse.msg
                    )
                }
            }
            zmResponse
        } catch (e: Throwable) {
            ResponseHelper.logError(e, "error = ", e, "zmResponse")
            // Example: a JsonParseException yields the parse-error text. An exception with a null
            // message falls through to "No Message Error".
            val errorMsg = when (e) {
                is HttpException,
                is ConnectException,
                -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                //取消接口请求的异常
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The error response carries code 110 and no data.
            ResponseHelper.errorResponse<MutableList<WorkHour>?>(errorMsg, "UmengException", errorMsg, 110, null, null, null)
        }
    }
}
