package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CourseCenterViewModel : ViewModel() {

    private suspend fun requestCoreCourseV2Home(): ZMResponse<CoreCourseResultV2> {
        return withContext(Dispatchers.IO){
            requestCoreCourseV2HomeRequest()
        }
    }

    private suspend fun requestCoreCourseV2HomeRequest(): ZMResponse<CoreCourseResultV2> {
        // The home list is fixed at 6 items, with homeFlg set to "1".
        val postDataBase = mapOf("homeFlg" to "1", "pageSize" to 6)
        return courseApi.getCoreCourseListHome(requestBody(postDataBase))
    }

    private fun onCoreCourseV2HomeSuccess(it: ZMResponse<CoreCourseResultV2>) {
        // send suspends, so it is launched in viewModelScope, and the send is dropped if the view
        // model is cleared first.
        viewModelScope.launch {
            if (it.success) {
                courseV2Model.send(it.data)
            } else {
                // Failure sends null rather than nothing, so collectors always get a result.
                courseV2Model.send(null)
            }
        }
    }

    private fun onCoreCourseV2HomeError(throwable: Throwable) {
        viewModelScope.launch {
            courseV2Model.send(null)
        }
    }
    private suspend fun requestCoreCourseV2More(): ZMResponse<CoreCourseResultV2> {
        return withContext(Dispatchers.IO){
            requestCoreCourseV2MoreRequest()
        }
    }

    private suspend fun requestCoreCourseV2MoreRequest(): ZMResponse<CoreCourseResultV2> {
        return try {
            val postDataBase = mapOf("page" to page, "pageSize" to pageSize)
            val zmResponse  = courseApi.getCoreCourseList(requestBody(postDataBase))
            Log.d("zmResponse","TypeToken = "+zmResponse.code)
            // A toast appears only for a non-200 code with a non-empty message that does not
            // contain "接口"; other failures stay silent.
            if (zmResponse.code != 200 && TextUtils.isEmpty(zmResponse.msg) == false && zmResponse.msg.contains("接口") == false)
                // This runs on the IO dispatcher, so the toast is posted to the main-thread
                // handler.
                CoreApp.instance.sHandler.post {
                    ToastUtils.show(CoreApp.instance, zmResponse.msg)
                }
            return zmResponse
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse","error = $e")
            // Any failure, including cancellation, becomes a code 110 response with a null payload
            // instead of propagating; cancellation carries an empty message.
            ZMResponse(
                when (e) {
                    is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> e.message ?: "No Message Error"
                },
                110, null, null, null
            )
        }
    }

    private fun onCoreCourseV2MoreSuccess(it: ZMResponse<CoreCourseResultV2>) {
        viewModelScope.launch {
            if (it.success) {
                courseV2MoreModel.send(it.data)
            } else {
                courseV2MoreModel.send(null)
            }
        }
    }

    private fun onCoreCourseV2MoreError(throwable: Throwable) {
        viewModelScope.launch {
            courseV2MoreModel.send(null)
        }
    }
}
