/*
 * Turns local image paths into multipart parts, sends them in one batch upload request, and
 * publishes the returned list of strings to a single-event channel. Both upload methods follow the
 * same path. They build the parts with uploadManyPhoto and run the request on the IO dispatcher
 * inside rxLaunch. Any error thrown by the request is turned into a ZMResponse with code 110. On
 * success they send the response data, and on error they send null. The two methods differ only in
 * which channel receives the result.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import com.velviren.stepcounter.utils.DateUtils2
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class UploadViewModel : BaseViewModel() {

    /**
     * Only uploadPics sends to picsChannel and only uploadInspectPics sends to inspectChannel, so
     * observers can tell the two upload flows apart.
     */
    val picsChannel = SingleEventChannel<List<String>>()
    val inspectChannel = SingleEventChannel<List<String>>()

    fun uploadInspectPics(pathList: List<String>?, dir: String) {
        var photoParts: ArrayList<MultipartBody.Part>? = uploadManyPhoto(pathList)
        // A second, separate call to uploadManyPhoto decides this. photoParts becomes null only
        // when no given path exists on disk. The request then falls back to an empty list, so null
        // and empty are sent the same way.
        if (uploadManyPhoto(pathList).isEmpty()) {
            photoParts = null
        }
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        // All parts go under the form field "file", with dir passed alongside.
                        val response = drivingApi.batchUploadFilesForWeb(photoParts ?: arrayListOf(), dir)
                        Log.d("zmResponse", "TypeToken = " + response.code)

                        if (response.code != 200) {
                            // When a failed response has no message, it is returned without a
                            // toast. It still reaches onSuccess.
                            if (TextUtils.isEmpty(response.msg)) return@withContext response
                            // A failure message containing "接口" is not shown. Other failure
                            // messages are posted to sHandler so the toast is not raised from the
                            // IO thread.
                            if (!response.msg!!.contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                                }
                            }
                        }

                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Errors thrown by the request become a response with code 110 instead of
                        // propagating. The message depends on the exception type. Cancellation
                        // gives an empty message, and an exception without a message gives "No
                        // Message Error".
                        ZMResponse(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // For non-200 or caught-error responses this sends whatever data the response
                    // holds, which may be null.
                    inspectChannel.send(it.data)
                }
            }
            onError = {
                viewModelScope.launch {
                    // Observers receive null as the failure signal on this channel.
                    inspectChannel.send(null)
                }
            }
        }
    }

    /**
     * Mirrors uploadInspectPics step for step but reports to picsChannel.
     */
    fun uploadPics(pathList: List<String>?, dir: String) {
        var photoParts: ArrayList<MultipartBody.Part>? = uploadManyPhoto(pathList)
        if (uploadManyPhoto(pathList).isEmpty()) {
            photoParts = null
        }
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.batchUploadFilesForWeb(photoParts ?: arrayListOf(), dir)
                        Log.d("zmResponse", "TypeToken = " + response.code)

                        if (response.code != 200) {
                            if (TextUtils.isEmpty(response.msg)) return@withContext response
                            if (!response.msg!!.contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, response.msg)
                                }
                            }
                        }

                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        ZMResponse(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            110,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    picsChannel.send(it.data)
                }
            }
            onError = {
                viewModelScope.launch {
                    picsChannel.send(null)
                }
            }
        }
    }

    /**
     * A null or empty list yields exactly one placeholder part with an empty body and a random
     * .jpg name. Otherwise each path that exists on disk yields one part, and missing files are
     * skipped. For example, three paths with one missing give two parts, and all paths missing
     * give an empty list.
     */
    fun uploadManyPhoto(pathList: List<String>?): ArrayList<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        if (pathList == null || pathList.isEmpty()) {
            parts.add(
                MultipartBody.Part.createFormData(
                    "file",
                    UUID.randomUUID().toString() + ".jpg",
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
                )
            )
        } else {
            for (i in pathList.indices) {
                // The uploaded name ignores the original file name. It is built from the current
                // compact date plus a random UUID, so repeated uploads of the same file get
                // distinct names.
                val fileName = DateUtils2.getCurrentDateCompact() + UUID.randomUUID() + ".jpg"
                val file = File(pathList[i])
                if (file.exists()) {
                    parts.add(
                        MultipartBody.Part.createFormData(
                            "file",
                            fileName,
                            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                        )
                    )
                }
            }
        }
        return parts
    }
}
