/*
 * Loads the menu configuration from model.drivingApi on Dispatchers.IO and always returns a
 * ZMResponse instead of throwing. A non-200 response is still returned as is, possibly after a
 * toast of its msg. Any thrown error is logged and turned into a new response with code 110 and a
 * message chosen by the exception's type.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.MenuConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class MenuConfigFetch(private val model: UserViewModel) {

    suspend operator fun invoke(): ZMResponse<MenuConfig> {
        return withContext(Dispatchers.IO) {
            try {
                val information = model.drivingApi.getMenuConfig()
                Log.d("zmResponse", "TypeToken = " + information.code)
                if (information.code != 200) {
                    // The toast is skipped when msg is null or empty, or when it contains "接口".
                    // The response is returned either way.
                    if (!TextUtils.isEmpty(information.msg) && !information.msg.orEmpty().contains("接口")) {
                        // The toast is posted through CoreApp.CONTEXT.sHandler rather than shown
                        // directly, because this block runs on an IO thread.
                        CoreApp.CONTEXT.sHandler.post { ToastUtils.show(CoreApp.CONTEXT, information.msg) }
                    }
                }
                information
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.d("zmResponse", "error = $e")
                // The first matching branch wins, so HttpException and ConnectException share one
                // message. Cancellation gives an empty message, and unknown errors keep their own
                // message or fall back to "No Message Error".
                when (e) {
                    is HttpException, is ConnectException ->
                        ZMResponse("网络连接失败，请稍后尝试", 110, null, null, null)

                    is SocketTimeoutException ->
                        ZMResponse("网络连接超时", 110, null, null, null)

                    is JsonParseException ->
                        ZMResponse("数据解析异常", 110, null, null, null)

                    is CancellationException ->
                        ZMResponse("", 110, null, null, null)

                    else ->
                        ZMResponse(e.message ?: "No Message Error", 110, null, null, null)
                }
            }
        }
    }

}
