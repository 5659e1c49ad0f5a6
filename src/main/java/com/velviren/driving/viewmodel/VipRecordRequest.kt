/*
 * Fetches one page of VIP records on the IO dispatcher, using the view model's page and pageSize,
 * and returns the server's ZMResponse as is. A non-200 reply with a message has that message
 * toasted through sHandler. Any exception thrown inside the try, including while building the
 * body, becomes a response with code 110 and a message chosen by exception type.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.ext.showToast
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.CoreApp
import com.velviren.core.ext.show
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class VipRecordRequest (private val viewModel: UserViewModel) : suspend () -> ZMResponse<VipRecordResponse> {
    override suspend fun invoke() : ZMResponse<VipRecordResponse>{
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val request = viewModel.requestBody(mapOf(
                        "page" to viewModel.page,
                        "pageSize" to viewModel.pageSize
                ))
                // page and pageSize are read from the view model at call time, so they must be set
                // before this request is launched.
                val zmResponse = viewModel.userApi.getVipList(viewModel.page, viewModel.pageSize)
                // 请求成功
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg)
                        && !zmResponse.msg.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post {
                        CoreApp.CONTEXT.showToast(zmResponse.msg)
                    }
                }
                return@withContext zmResponse
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Log.d("zmResponse", "error = $throwable")
                // Cancellation yields an empty message, which is left unshown, and an exception
                // without a message falls back to No Message Error.
                ZMResponse(when (throwable) {
                    is HttpException, is ConnectException-> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException ->{
                        "" //不用显示
                    }
                    else -> throwable.message ?: "No Message Error"
                }, 110, null, null, null
                )
            }
        }
    }

}
