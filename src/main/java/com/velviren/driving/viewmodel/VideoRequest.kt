/*
 * Suspending request that loads a page of accident videos, taking page and pageSize from the view
 * model and the search value from the constructor. The call runs on the IO dispatcher and does not
 * throw: server responses come back unchanged, with a toast for error messages, and any throwable
 * becomes a code 110 response with a mapped message.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class VideoRequest(private val
                            viewModel: CourseCenterViewModel,private val
                            search:Int?):
    suspend () -> ZMResponse<AccidentDetail>{
override suspend fun invoke(): ZMResponse<AccidentDetail> {
// The body is built before switching dispatchers, so page and pageSize are read from the view
// model on the caller's thread.
val body=RecordBody();
body.page=viewModel.page
body.pageSize=viewModel.pageSize
body.search=search

return withContext(Dispatchers.IO){
    try {
        val zmResponse= viewModel.courseApi.getAccidentVideo(body);

        Log.d("zmResponse","TypeToken = "+zmResponse.code)

        // The toast rule matches the question request: msg must be non-empty, code must not be
        // 200, and msg must not contain 接口.
        if (!TextUtils.isEmpty(zmResponse.msg) && zmResponse.code != 200 && !zmResponse.msg.orEmpty().contains("接口")) CoreApp.CONTEXT.sHandler.post {
        ToastUtils.showToast(CoreApp.CONTEXT,zmResponse.msg) }

        zmResponse
    }catch (e:Throwable){
        e.printStackTrace()
        Log.d("zmResponse","error = "+e)

        var error=""
        when(e){
            is HttpException,is ConnectException ->{
                error="网络连接失败，请稍后尝试"
            }
            is SocketTimeoutException -> {
                error="网络连接超时"
            }
            is JsonParseException -> {
                error="数据解析异常"
            }
            is CancellationException ->{
                error=""
            }
            else ->{
                error= e.message?:"No Message Error"
            }
        }
        // Code 110 with null remaining fields marks a failure built here rather than one from the
        // server.
        ZMResponse(error,110,null,null,null)
    }
}
}

}
