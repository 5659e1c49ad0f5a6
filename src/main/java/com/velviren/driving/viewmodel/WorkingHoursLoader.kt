/*
 * Fetches the working-hours list on the IO dispatcher and turns each outcome into a ZMResponse
 * instead of throwing. A non-200 code with a usable msg is shown as a toast, and the response is
 * still returned unchanged. A caught throwable is logged and mapped to a short message inside a
 * new response built with 110.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.WorkHour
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
 * 工作时间加载器
 */
internal class WorkingHoursLoader(
    private val viewModel: UserViewModel
) : suspend () -> ZMResponse<MutableList<WorkHour>?> {
    override suspend fun invoke(): ZMResponse<MutableList<WorkHour>?> = withContext(Dispatchers.IO) {
        try {
            val zmResponse: ZMResponse<MutableList<WorkHour>?> = viewModel.drivingApi.getWorkingHours()
            Log.d(
                "zmResponse",
                "TypeToken = ${zmResponse.code}"
            )
            if (zmResponse.code != 200) {
                // Toasts only when msg is non-empty and does not contain 接口. For example, code 500
                // with msg "busy" toasts, while an empty msg does not.
                if (!TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                    // The toast goes through sHandler rather than being shown from the IO thread.
                    CoreApp.CONTEXT.sHandler.post {
                        ToastUtils.show(
                            CoreApp.CONTEXT,
                            zmResponse.msg
                        )
                    }
                }
            }
            zmResponse
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Log.d(
                "zmResponse",
                "error = $throwable"
            )
            // HttpException and ConnectException share one message, and cancellation yields an
            // empty string.
            val errorMessage = when (throwable) {
                is HttpException,
                is ConnectException -> "网络连接失败，请稍后尝试"

                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> throwable.message ?: "No Message Error"
            }
            ZMResponse(
                errorMessage,
                110,
                null,
                null,
                null
            )
        }
    }
}
