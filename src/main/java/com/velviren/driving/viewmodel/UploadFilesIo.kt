/*
 * Batch-uploads several multipart files into dir through drivingApi on Dispatchers.IO and returns
 * either the server's list response or a locally built one. It follows the single-file path: a
 * filtered toast for non-200 replies, and a code-110 response with a message chosen by exception
 * type for any caught exception.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.HttpException

internal suspend fun UserViewModel.uploadFilesOnIo(
    uploadManyPhoto: Ref.ObjectRef<ArrayList<MultipartBody.Part>>,
    dir: String
): ZMResponse<List<String>> {
    return withContext(Dispatchers.IO) {
        try {
            // The parts are read from the ObjectRef's element when the call runs, so whatever list
            // it holds at that moment is sent.
            val zmResponse = drivingApi.batchUploadFilesForWeb(
                uploadManyPhoto.element,
                dir
            )
            Log.d("zmResponse", "TypeToken = " + zmResponse.code)
            // A code other than 200 with a non-empty msg that lacks "接口" is toasted through
            // CoreApp.CONTEXT.sHandler, and the response is returned either way.
            if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains(
                    "接口"
                )
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    ToastUtils.show(
                        CoreApp.CONTEXT,
                        zmResponse.msg
                    )
                }
            }
            return@withContext zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // 处理异常情况
            val message = (when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message
            }) ?: "No Message Error"
            // HttpException and ConnectException share one message, and cancellation gives an
            // empty one.
            return@withContext ZMResponse(
                message,
                110,
                null,
                null,
                null
            )
        }
    }
}
