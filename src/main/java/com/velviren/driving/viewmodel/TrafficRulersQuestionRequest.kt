/*
 * Suspending request that fetches traffic-rule questions for a type id on the IO dispatcher and
 * returns a ZMResponse instead of throwing. A server response is returned unchanged, with a toast
 * posted for its error message, and any throwable is turned into a locally built response carrying
 * a short message and code 110.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class TrafficRulersQuestionRequest(private val
                                            viewModel:
                                            CourseCenterViewModel,private
                                            val id: Int?):suspend () ->
ZMResponse<List<TrafficRulersQuestion>>{
    override
    suspend fun invoke():
            ZMResponse<List<TrafficRulersQuestion>>{
        // Both the network call and the exception mapping run on Dispatchers.IO, so the caller
        // only suspends.
        return withContext(Dispatchers.IO){
            try {
                val zmResponse=viewModel.courseApi.
                getRegulationByType(id)

                Log.d("zmResponse","TypeToken = "+zmResponse.
                code)

                // A toast appears only when msg is non-empty, code is not 200 and msg lacks the
                // text 接口; it is posted through sHandler instead of being shown directly from the
                // IO thread.
                if (!TextUtils.isEmpty(zmResponse.msg) && zmResponse.code != 200 && !zmResponse.msg.orEmpty().contains("接口")) CoreApp.CONTEXT.sHandler.post {
                ToastUtils.showToast(CoreApp.CONTEXT,zmResponse.msg) }

                zmResponse
            }catch (e: Throwable){
                e.printStackTrace();
                Log.d("zmResponse","error = "+e)

                // Each exception type maps to a fixed message: for example, a
                // SocketTimeoutException yields 网络连接超时 and a JsonParseException yields 数据解析异常.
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
                        // Cancellation is given an empty message, so no user-facing text is
                        // produced for it.
                        error=""
                    }
                    else ->{
                        error= e.message?:"No Message Error"
                    }
                }
                // Code 110 with all remaining fields null marks a failure built here rather than
                // one sent by the server.
                ZMResponse(error,110,null,null,null)
            }
        }
    }
}
