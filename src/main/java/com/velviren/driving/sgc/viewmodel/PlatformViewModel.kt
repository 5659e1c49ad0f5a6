/*
 * Fetches company golden rules and the company statement through drivingApi on the IO dispatcher,
 * and shows a toast for some non-200 replies. Any thrown error becomes a code-110 ZMResponse. Each
 * loader pushes its result to its own event channel for observers to collect, using null to mean
 * failure, and saves non-null data through CompanyStatementStore.
 */
package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import store.CompanyStatementStore
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.CompanyGoldenRule
import com.gyf.cactus.core.bean.CompanyStatement
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PlatformViewModel : BaseViewModel(){

    /**
     * Receives the statement from loadCompanyStatement, or null when the reply is unsuccessful or
     * onError fires.
     */
    val companyStatementChannel = SingleEventChannel<CompanyStatement>()

    /**
     * Same contract as companyStatementChannel, carrying the golden-rule list from
     * loadCompanyGoldenRule.
     */
    val companyGoldenRuleChannel = SingleEventChannel<List<CompanyGoldenRule>>()

    fun loadCompanyGoldenRule(){
        viewModelScope.rxLaunch<ZMResponse<List<CompanyGoldenRule>>> {
            block = {
                withContext(Dispatchers.IO) {
                    return@withContext try {
                        val request = drivingApi.getCompanyGoldenRules()
                        Log.d("zmResponse", "TypeToken = " + request.code)
                        // Toasts only non-empty server messages that lack the substring 接口. For
                        // example, code 500 with a plain message shows a toast, while a code-200
                        // reply or a message containing 接口 stays silent.
                        if (request.code != 200 && !TextUtils.isEmpty(request.msg)
                            && !request.msg.orEmpty().contains("接口")
                        ) {
                            // The toast is posted through sHandler instead of being shown directly
                            // from this Dispatchers.IO block.
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(
                                    CoreApp.CONTEXT,
                                    request.msg
                                )
                            }
                        }
                        request
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // The trailing elvis belongs only to the last branch, so an exception with
                        // a null message, such as a bare RuntimeException, yields No Message
                        // Error.
                        val msg =
                            if (e is HttpException || e is ConnectException) "网络连接失败，请稍后尝试" else if (e is SocketTimeoutException) "网络连接超时" else if (e is JsonParseException) "数据解析异常" else if (e is CancellationException) "" else e.message
                                ?: "No Message Error"
                        // 请求异常时返回错误码 110 的响应
                        ZMResponse(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    if (!it.success) {
                        // The outcome follows it.success, not the code-200 test used for toasting;
                        // on failure observers get null and nothing is saved.
                        companyGoldenRuleChannel.send(null)
                        return@launch
                    }
                    // Data is sent before it is saved, and a successful reply with null data still
                    // sends null without touching the store.
                    companyGoldenRuleChannel.send(it.data)
                    val data = it.data
                    if (data != null)
                    CompanyStatementStore.saveCompanyGoldenRules(data)
                }
            }

            onError = {
                viewModelScope.launch {
                    companyGoldenRuleChannel.send(null)
                }
            }
        }
    }
    /**
     * Mirrors loadCompanyGoldenRule step for step, differing only in the API call, the channel and
     * the store method.
     */
    fun loadCompanyStatement() {
        viewModelScope.rxLaunch<ZMResponse<CompanyStatement>> {
            block = {
                withContext(Dispatchers.IO) {
                    return@withContext try {
                        val request = drivingApi.getCompanyStatement()
                        Log.d("zmResponse", "TypeToken = " + request.code)
                        if (request.code != 200 && !TextUtils.isEmpty(request.msg)
                            && !request.msg.orEmpty().contains("接口")
                        ) {
                            CoreApp.CONTEXT.sHandler.post {
                                ToastUtils.show(
                                    CoreApp.CONTEXT,
                                    request.msg
                                )
                            }
                        }
                        request
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val msg =
                            if (e is HttpException || e is ConnectException) "网络连接失败，请稍后尝试" else if (e is SocketTimeoutException) "网络连接超时" else if (e is JsonParseException) "数据解析异常" else if (e is CancellationException) "" else e.message
                                ?: "No Message Error"
                        // 请求异常时返回错误码 110 的响应
                        ZMResponse(msg, 110, null, null, null)
                    }
                }
            }

            onSuccess = {
                viewModelScope.launch {
                    if (!it.success) {
                        companyStatementChannel.send(null)
                        return@launch
                    }
                    // As with the golden rules, observers receive the statement before
                    // saveCompanyStatement runs.
                    companyStatementChannel.send(it.data)
                    val data = it.data
                    if (data != null)
                    CompanyStatementStore.saveCompanyStatement(data)
                }
            }

            onError = {
                viewModelScope.launch {
                    // onError also reports null, so observers cannot tell it apart from an
                    // unsuccessful reply.
                    companyStatementChannel.send(null)
                }
            }
        }
    }

}
