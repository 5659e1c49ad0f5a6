/*
 * Uploads a picture part to the driving API on the IO dispatcher and returns a ZMResponse<String>
 * without throwing. The File contributes only its name; the bytes travel in picPart, so the two
 * must describe the same upload. Non-200 replies with a message lacking 接口 are toasted via
 * ShowUploadMessageTask. Thrown errors become a code-110 response with a mapped message.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.HttpException

class UploadFileBlock (private val request:StepRequest, private val picPart: MultipartBody.Part, private val file: File) {

    suspend operator fun invoke(): ZMResponse<String> = withContext(Dispatchers.IO) {
        try {
            // Reading name does not touch the disk, so a missing file does not fail here.
            val fileName =file.name
            val response = request.drivingApi.uploadPicture(picPart,fileName)
            Log.d("zmResponse", "TypeToken = " + response.code)
            if (response.code != 200) {
                if (!TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                        "接口"
                    )
                ) {
                    CoreApp.instance.sHandler.post(ShowUploadMessageTask(response))
                }
                // 业务上的错误
            }

            return@withContext response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = " + e)
            val msg =
                when (e) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                }
            // 网络异常直接返回一个失败的Response对象
            return@withContext ZMResponse<String>(msg, 110, null,null, null)
        }
    }
}
