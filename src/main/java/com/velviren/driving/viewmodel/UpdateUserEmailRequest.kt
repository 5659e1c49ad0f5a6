/*
 * Suspend function object that sends an email update through viewModel.userApi and returns the
 * resulting ZMResponse. It does not rethrow errors from the call. A 508 code triggers the app's
 * token-expired handling. Other non-200 codes with a non-empty message that lacks the excluded
 * substring show that message as a toast. Any error thrown by the call becomes a code-110 response
 * whose msg is a user-facing description.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import com.velviren.core.ext.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class UpdateUserEmailRequest(
    private val viewModel: AppViewModel,
    private val email: String
):suspend () -> ZMResponse<Any>{
    /**
     * withContext runs the call, logging and error mapping on the IO dispatcher, and the value of
     * the try expression becomes the result.
     */
    override suspend fun invoke(): ZMResponse<Any> = withContext(Dispatchers.IO){
        val params = HashMap<String,String>()
        params["email"] = email
        val requestBody = viewModel.requestBody(params)
        try {
            val response = viewModel.userApi.updateUserEmail(email)
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A 508 code is treated as an expired session: it is logged to UMCrash and
            // onTokenExpired is called, no toast is shown, and the response is still returned.
            if(response.code == 508){
                UMCrash.generateCustomLog("508","UmengException")
                CoreApp.CONTEXT.onTokenExpired()
            } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !(response.msg?:"").contains("接口")) {
                val runnable = Runnable {
                    ToastUtils.show(
                        CoreApp.CONTEXT,
                        response.msg
                    )
                }
                // The toast is built inside the Runnable and posted through CoreApp's sHandler
                // rather than shown directly from this IO coroutine.
                CoreApp.CONTEXT.sHandler.post(runnable)
            }
            response
        }catch (throwable: Throwable){
            Log.e("zmResponse", "error = $throwable", throwable)
            // Known network and parsing exceptions map to fixed texts and cancellation maps to an
            // empty string. Anything else uses its own message or a fallback; for example, a
            // SocketTimeoutException yields the timeout text.
            val errorMsg = when (throwable) {
                is HttpException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is ConnectException -> "网络连接失败，请稍后尝试"
                is JsonParseException -> "数据解析异常"
                is CancellationException->""
                else -> throwable.message ?: "No Message Error"
            }
            // Every caught error, cancellation included, is logged to UMCrash with the mapped
            // message before the code-110 response is built.
            UMCrash.generateCustomLog(errorMsg,"UmengException")
            // failed requests are reported as a response with code 110
            ZMResponse<Any>(errorMsg, 110, null, null, null)
        }

    }
}
