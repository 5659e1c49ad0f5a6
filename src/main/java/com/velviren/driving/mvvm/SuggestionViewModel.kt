/*
 * Submits user feedback with optional photo attachments and publishes the outcome as a boolean
 * event. submitSuggestion builds multipart photo parts through uploadManyPhoto, then, inside a
 * viewModelScope rxLaunch, calls drivingApi.feedback on the IO dispatcher with the content and
 * contact text. The response code is checked before it is returned: 508 triggers token-expiry
 * handling, and other non-200 messages are posted as a toast. Thrown errors other than
 * cancellation become a code-110 ZMResponse carrying a readable message. submitResult then
 * receives the response's success flag, or false from onError.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class SuggestionViewModel : BaseViewModel() {
    /**
     * Set from onSuccess with the response's success flag, or to false when rxLaunch reports an
     * error.
     */
    val submitResult = SingleLiveEvent<Boolean>()

    fun submitSuggestion(contact: String?, content: String?, photos: List<String>?) {

        var body = uploadManyPhoto(photos)
        val photoParts = uploadManyPhoto(photos)
        // Only a non-empty path list whose files all fail to exist gives an empty list. For
        // example, a single missing path yields zero parts, so body becomes null and an empty list
        // is sent instead.
        if (photoParts?.isEmpty() == true) {
            body = null
        }
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            block {
                withContext(Dispatchers.IO) {
                    // Null content or contact is sent as an empty string rather than omitting the
                    // field.
                    val map = mapOf(
                        "context" to (content ?: ""),
                        "phone" to (contact ?: ""),

                        )
                    try {
                        val response =
                            drivingApi.feedback(map,body?: arrayListOf())
                        Log.d("zmResponse", "TypeToken = " + response.code)
                        // Code 508 is handled as an expired token, and no toast is shown in that
                        // case.
                        if (response.code == 508) {
                            CoreApp.CONTEXT.onTokenExpired()
                        } else {
                            // A toast is shown only for a non-200 code whose message is non-empty
                            // and does not contain the given substring.
                            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains(
                                    "接口"
                                )
                            ) {
                                // Posted to the app's handler because this block runs on the IO
                                // dispatcher.
                                CoreApp.CONTEXT.sHandler.post(
                                    ToastRunnable(response)
                                )
                            }
                        }
                        return@withContext response
                    } catch (t: Throwable) {
                        // Rethrowing lets coroutine cancellation propagate instead of being turned
                        // into a failure response.
                        if (t is CancellationException) throw t
                        t.printStackTrace()
                        Log.d("zmResponse", "error = " + t)
                        // Cancellation is rethrown above; any other unknown throwable uses
                        // its own message, or a fixed fallback.
                        val message = when {
                            t is HttpException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            t is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }
                            t is SocketTimeoutException -> {
                                "网络连接超时"
                            }
                            t is JsonParseException -> {
                                "数据解析异常"
                            }
                            t is CancellationException -> {
                                ""
                            }
                            t.message != null -> {
                                t.message!!
                            }
                            else -> {
                                "No Message Error"
                            }
                        }
                        // Every caught throwable other than cancellation is recorded as fatal.
                        AGConnectCrash.getInstance().recordFatalException(t);
                        // Local failures are reported as a response with code 110
                        return@withContext ZMResponse<Any>(message, 110, null, null, null)
                    }
                }
            }
            onSuccess {
                // A caught exception reaches here as the code-110 response, not through onError.
                submitResult.value = it.success
            }
            onError {
                submitResult.value = false
            }
        }
    }


       /**
        * Builds one "file" form part per existing path and skips paths whose file is missing.
        * Every part shares the same snowflake-based .jpg name, generated once per call. A null or
        * empty list still yields one part, so the result is never null.
        */
       fun uploadManyPhoto(list: List<String>?): ArrayList<MultipartBody.Part>? {
        val parts =   ArrayList<MultipartBody.Part>()
           val imgFileName = MainManager.snowflakeGenerator.next().toString()+".jpg"

        if (list != null && list.isNotEmpty()) {

            for (i in list) {
                val file = File(i)
                if (!file.exists()) {
                    continue
                }
                val photoPart = MultipartBody.Part.createFormData("file", imgFileName,file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
                parts.add(photoPart)
            }
           return parts
        }else{
            // Sends a "file" field with zero-length content when no paths are given.
            val photoPart = MultipartBody.Part.createFormData("file", imgFileName,"".toRequestBody("multipart/form-data".toMediaTypeOrNull()))
            parts.add(photoPart)
        }
        return parts
    }

}
