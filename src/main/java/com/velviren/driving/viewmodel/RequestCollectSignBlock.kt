/*
 * Fetches collect signs from trafficApi on Dispatchers.IO and hands back a ZMResponse either way.
 * A server reply is returned unchanged, possibly with its message toasted. Anything thrown by the
 * request becomes a response built here with code 110 and a message chosen by exception type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import app.loveddt.com.bean.TrafficSignBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class RequestCollectSignBlock(private val viewModel: TrafficViewModel) {
    suspend operator fun invoke(): ZMResponse<List<TrafficSignBean>> {
        // The block runs on an IO thread, so the toast below is posted through sHandler instead of
        // being shown from here.
        return withContext(Dispatchers.IO) {
            try {
                val zmResponse = viewModel.trafficApi.getCollectSigns()
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                // Toasts only when code is not 200, msg is non-empty and msg lacks that substring;
                // e.g. code 500 with an empty msg shows nothing.
                if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                    }
                }
                zmResponse
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // 针对不同异常做差异化提示
                val errMsg = when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
                // Every caught throwable ends here with code 110, with only the message varying by
                // type.
                ZMResponse(errMsg, 110, null, null, null)
            }
        }
    }
}
