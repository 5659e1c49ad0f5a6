/*
 * Sends user feedback text, a contact value and photo files as one multipart request, then reports
 * the outcome as a single Boolean event. submitSuggestion builds the file parts with
 * uploadManyPhoto and runs the API call on the IO dispatcher inside rxLaunch. It sends the result
 * on resultChannel. Errors caught inside the block are turned into a ZMResponse instead of being
 * rethrown, so onSuccess receives them and sends their success value.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

class SuggestionViewModel : BaseViewModel() {

    /**
     * Each submission sends one value: onSuccess forwards the response's success flag, and onError
     * sends false.
     */
    val resultChannel = SingleEventChannel<Boolean>()

    fun submitSuggestion(contact: String?, content: String?, photos: List<String>?) {
        // 上传图片
        val parts = uploadManyPhoto(photos)
        // 忽略空图片
        val files = if (uploadManyPhoto(photos).isEmpty()) null else parts
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block = {
                withContext(Dispatchers.IO) {
                    val params = mapOf(
                        "context" to (content ?: ""),
                        "phone" to (contact ?: "")
                    )
                    // Because every Throwable is caught here, network, parsing and cancellation
                    // failures all return a ZMResponse with code 110 and a mapped message rather
                    // than reaching onError.
                    try {
                        val formData = files ?: arrayListOf()
                        val zmResponse = drivingApi.feedback(params, formData)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // A toast appears only for a non-200 code whose message is non-empty and
                        // does not contain 接口. It is posted through CoreApp's handler instead of
                        // being shown directly from this IO-dispatcher code.
                        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg!!.contains("接口")) {
                            CoreApp.CONTEXT.sHandler.run {
                                post { ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg) }
                            }
                        }
                        zmResponse
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        Log.d("zmResponse", "error = ${t}")
                        // A CancellationException maps to an empty message. Any unmatched error
                        // uses its own message, or a fixed fallback when that is null.
                        val msg = when (t) {
                            is HttpException,
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> t.message ?: "No Message Error"
                        }
                        ZMResponse<Any>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch { resultChannel.send(it.success) }
            }
            onError = {
                viewModelScope.launch { resultChannel.send(false) }
            }
        }
    }

    /**
     * Each path whose file exists becomes one part named file. Its filename joins the snowflake
     * sequence, an underscore, nanoTime and .jpg, so sequence 42 and time 9001 give 42_9001.jpg.
     * Paths to missing files are skipped without notice.
     */
    fun uploadManyPhoto(photos: List<String>?): ArrayList<MultipartBody.Part> {
        val bodies = arrayListOf<MultipartBody.Part>()
        if (photos != null && photos.isNotEmpty()) {
            photos.forEach {
                val path = it
                val sequence = MainManager.snowflakeGenerator.next()
                val time = System.nanoTime()
                val fileName = "${sequence}_$time"
                val name = fileName + ".jpg"
                val file = File(path)
                if (file.exists()) {
                    val body = RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        file
                    )
                    val part = MultipartBody.Part.createFormData("file", name, body)
                    bodies.add(part)
                }
            }
        } else {
            // For a null or empty list, one part with an empty string body and a generated name is
            // added, so the result then holds exactly one part.
            val sequence = MainManager.snowflakeGenerator.next()
            val time = System.nanoTime()
            val fileName = "${sequence}_$time"
            val name = fileName + ".jpg"
            val body =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
            val part = MultipartBody.Part.createFormData("file", name, body)
            bodies.add(part)
        }
        return bodies
    }


}
