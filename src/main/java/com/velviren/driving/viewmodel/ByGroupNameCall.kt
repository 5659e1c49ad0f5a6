/*
 * Fetches the platform items for one group name on Dispatchers.IO and returns a ZMResponse in
 * every case instead of throwing. A reply whose code is not 200 is passed through unchanged after
 * its message is toasted. Any thrown error becomes a new response with code 110 and a message
 * chosen by the kind of error.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 在 IO 线程按分组名称请求数据，出错时返回 code 为 110 的响应
 */
internal class ByGroupNameCall(
    private val viewModel: UserViewModel,
    private val type: String
) :suspend()-> ZMResponse<MeItemInfoModel>{
    override suspend fun invoke(): ZMResponse<MeItemInfoModel> {
        return withContext(Dispatchers.IO) {
            try {
                val infoModel = viewModel.drivingApi.getPlatformByGroup(type)
                Log.d("zmResponse", "TypeToken = ${infoModel.code}")
                if (infoModel.code != 200) {
                    // Empty messages and messages containing 接口 are not toasted. The toast is
                    // posted through sHandler rather than shown from the IO thread that runs this
                    // block.
                    if (!TextUtils.isEmpty(infoModel.msg) && !infoModel.msg.orEmpty().contains("接口")) {
                        CoreApp.CONTEXT.sHandler.post {
                            ToastUtils.showToast(CoreApp.CONTEXT, infoModel.msg)
                        }
                    }
                }
                return@withContext infoModel
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // Cancellation maps to an empty message. Any other unmatched error uses its own
                // message, or the fixed fallback text when that message is null.
                return@withContext ZMResponse<MeItemInfoModel>(when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }, 110, null, null, null)
            }
        }
    }
}
