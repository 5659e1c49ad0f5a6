/*
 * Fetches disaster-weather warnings on the IO dispatcher and returns them in a StartBean. The view
 * model builds the request body from the parameters and sends it through getWeatherList. A non-200
 * code can show the server's message as a toast. A thrown error becomes a local response with code
 * 110 and a message for the user. A StartBean is returned in every case.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.StartBean
import com.gyf.cactus.core.manager.MainManager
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
 * 请求网络接口拿到的天气预警
 */
suspend fun requestDisasterWeatherFetch(
    viewModel: CactusViewModel,
    param: MutableMap<String, Any>
): StartBean = withContext(Dispatchers.IO) {
    // Set before the request, so the check time is recorded even when the call fails.
    MainManager.lastCheckTime = System.currentTimeMillis()
    val requestBody = viewModel.buildRequestBody(param)
    val zmResponse: ZMResponse<List<DistasterWeatherInfo>> = try {
        val response =
            viewModel.drivingApi.getWeatherList(requestBody)
        Log.d(
            "zmResponse",
            "TypeToken = " + response.code
        )
        if (response.code != 200) {
            //接口报错弹出提示框
            if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                //输出错误信息
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
                }
            }
            // Both branches return the response unchanged; the code check only decides whether a
            // toast is shown.
            response
        } else {
            response
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // 将异常转换为错误提示
        val errorMsg = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(errorMsg, 110, null, null, null)
    }
    val data = StartBean()
    // This is null when the call threw; on a non-200 reply it holds whatever data the server sent.
    data.weatherList = zmResponse.data
    return@withContext data
}
