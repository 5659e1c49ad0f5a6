/*
 * Uploads local images to the driving API and publishes the returned list through uploadResult.
 * uploadPics builds multipart parts with uploadManyPhoto, then sends them on Dispatchers.IO within
 * viewModelScope. Code 508 triggers token expiry, and other non-200 codes may post a toast. Any
 * thrown error except cancellation becomes a code-110 response, so observers get null data rather
 * than an exception.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class UploadViewModel : BaseViewModel() {
    /**
     * Receives the response data of the latest upload, or null on failure.
     */
    val uploadResult = SingleLiveEvent<List<String>>()

    /**
     * 批量上传图片
     */
    fun uploadPics(imagePath: List<String>?, dir: String) {
        // Parts are built on the calling thread before launch; an empty result is replaced by
        // null.
        var files: ArrayList<MultipartBody.Part>? = uploadManyPhoto(imagePath)
        if (uploadManyPhoto(imagePath).isEmpty()) {
            files = null
        }
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO) {
                    try {
                        // A null parts list is sent as an empty list.
                        val baseResp = drivingApi.batchUploadFilesForWeb(
                            files ?: arrayListOf(),dir)
                        Log.d("zmResponse","TypeToken = "+ baseResp.code)
                        when {
                            // Token expiry shows no toast, and the response still reaches
                            // onSuccess.
                            baseResp.code == 508 -> {
                                CoreApp.CONTEXT.onTokenExpired()
                            }

                            // Other non-200 codes toast msg unless it is empty or contains 接口; for
                            // example, code 500 with msg "fail" is shown.
                            baseResp.code != 200 && !TextUtils.isEmpty(baseResp.msg) && !baseResp.msg.orEmpty().contains("接口") -> {
                                // Posted through sHandler because this code runs on an IO thread.
                                CoreApp.CONTEXT.sHandler.post(ShowMessageRunnable(baseResp))
                            }
                        }

                        baseResp
                    } catch (e: Throwable) {
                        // Rethrown so cancellation stops the coroutine instead of becoming an
                        // error response.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        Log.d("zmResponse","error = "+ e)
                        // Known network, timeout and parse failures get fixed messages; others use
                        // their own message or a fallback.
                        val msg = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            is JsonParseException -> {
                                "数据解析异常"
                            }
                            is CancellationException -> {
                                ""
                            }
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // Every other caught throwable is recorded as fatal,
                        // then becomes a code-110 response with null data.
                        AGConnectCrash.getInstance().recordFatalException(e)
                        ZMResponse<List<String>>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // Caught failures arrive here too, as a response whose data is null.
                uploadResult.value = it.data
            }
            onError {
                uploadResult.value = null
            }
        }
    }

    /**
     * 上传多张图片时，把图片保存在列表里
     */
    fun uploadManyPhoto(imagePath: List<String>?): ArrayList<MultipartBody.Part> {
        // Null or empty input yields one placeholder part with an empty body; otherwise there is
        // one part per existing path.
        val files = ArrayList<MultipartBody.Part> ()
        if (!imagePath.isNullOrEmpty()) {
            for (s in imagePath) {
                val imageName = UUID.randomUUID().toString() + ".jpg"
                val file = File(s)
                // Missing paths are skipped, so ["a.jpg", "gone.png"] with only a.jpg present
                // yields one part.
                if (file.exists()) { //这里根据字符串创建文件
                    val requestFile: RequestBody =
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                    // Each part shares the field name "file" and gets a random .jpg name.
                    files.add(MultipartBody.Part.createFormData("file", imageName, requestFile))
                }
            }
        } else {
            val imageName = UUID.randomUUID().toString() + ".jpg"
            val requestFile: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
            files.add(
                MultipartBody.Part.createFormData(
                    "file",
                    imageName,
                    requestFile
                )
            ) //添加图片信息的参数
        }
        return files
    }
}
