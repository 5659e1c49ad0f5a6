/*
 * Loads accident types and one accident's details, and uploads a cached accident record through
 * drivingApi, publishing each outcome on its own SingleEventChannel. All three methods follow the
 * same path: rxLaunch runs a block on Dispatchers.IO that makes the call, shows a toast for a
 * non-200 code, and turns any caught Throwable into a ZMResponse with code 110. onSuccess then
 * forwards data or a flag, and onError sends null or false, so observers treat null or false as
 * failure.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AccidentDetailEntity
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.manager.AccidentCache
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AccidentViewModel : BaseViewModel() {

    /**
     * Gets the type list when it.success is true, and null both for an unsuccessful response and
     * from onError, so observers cannot tell the two apart.
     */
    val accidentList = SingleEventChannel<List<AccidentEntity>?>()
    /**
     * Follows the same rule as accidentList: details on success, null for every failure path.
     */
    val accidentDetail = SingleEventChannel<AccidentDetailEntity?>()
    /**
     * Gets the upload response's success flag, or false from onError; the server message is not
     * forwarded.
     */
    val uploadResult = SingleEventChannel<Boolean>()

    /**
     * 获取事故类型列表
     */
    fun requestAccidentConfig(type: Int) {
        rxLaunch(viewModelScope) {

            // The block yields a ZMResponse either way, the server's own or one built in the
            // catch, so exceptions thrown by the call do not escape the block.
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getAccidentTypes(type)
                        Log.d("zmResponse","TypeToken = "+response.code)
                        // A non-200 response is still returned unchanged, and the toast is only a
                        // side effect. Example: code 500 with a non-empty msg that lacks "接口"
                        // shows a toast, then onSuccess decides by it.success.
                        if (!(response.code == 200)){
                            if (!TextUtils.isEmpty(response.msg)&&!response.msg!!.contains("接口")){
                                // The block runs on an IO thread, so the toast is posted through
                                // CoreApp.CONTEXT.sHandler instead of being shown here.
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT,response.msg);
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse","error = "+e)
                        // HttpException and ConnectException map to a "connection failed, try
                        // later" text, a timeout to a timeout text, and a JSON parse error to a
                        // parse-error text. This CancellationException is the class
                        // kotlinx.coroutines cancellation throws, so a cancelled request maps to
                        // an empty message. Anything else uses its own message, or "No Message
                        // Error".
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        // Code 110 marks a failure produced locally rather than by the server.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // The value sent depends only on it.success, not on the code checked in the
                    // block.
                    if (it.success) {
                        accidentList.send(it.data)
                    } else {
                        accidentList.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    accidentList.send(null)
                }
            }
        }
    }

    /**
     * 获取事故详情
     */
    fun requestAccidentConfigDetail(type: Int, id: Int) {
        // Uses the same flow as requestAccidentConfig, keyed by both type and id.
        rxLaunch(viewModelScope) {

            block = {
                withContext(Dispatchers.IO) {
                    try {
                        val response = drivingApi.getAccidentInfo(type, id)
                        Log.d("zmResponse","TypeToken = "+response.code)
                        if (!(response.code == 200)){
                            if (!TextUtils.isEmpty(response.msg)&&!response.msg!!.contains("接口")){
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT,response.msg);
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse","error = "+e)
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (it.success) {
                        accidentDetail.send(it.data)
                    } else {
                        accidentDetail.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    accidentDetail.send(null)
                }
            }
        }
    }

    /**
     * 上传事故记录
     */
    fun uploadAccidentJson(type: String) {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {

                    // The upload JSON is built from AccidentCache for this type and sent as the
                    // single "jsonData" field. Building it and the request body happens before the
                    // try, so a throw here is not turned into a code-110 response.
                    val params = mapOf("jsonData" to AccidentCache.buildUploadJson(type))
                    val body = requestBody(params)
                    try {
                        val response = drivingApi.addAccident(body)
                        Log.d("zmResponse","TypeToken = "+response.code)
                        if (!(response.code == 200)){
                            if (!TextUtils.isEmpty(response.msg)&&!response.msg!!.contains("接口")){
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT,response.msg);
                                }
                            }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse","error = "+e)
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> {
                                e.message ?: "No Message Error"
                            }
                        }
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // Only the boolean reaches observers; on failure the server message has
                    // already been toasted in the block.
                    uploadResult.send(it.success)
                }
            }
            onError = {
                viewModelScope.launch {
                    uploadResult.send(false)
                }
            }
        }
    }

}
