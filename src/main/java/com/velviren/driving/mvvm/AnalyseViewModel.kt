/*
 * Fetches disaster weather info for a district and city code on the IO dispatcher and publishes
 * one entry, or null, to a single-shot live event. The request carries both codes plus a fixed
 * type. A 508 code triggers token expiry, while other non-200 codes may show a toast. Any thrown
 * error becomes a code-110 response, so the block returns a value instead of throwing.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.ext.rxLaunch
import com.umeng.umcrash.UMCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.api.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class AnalyseViewModel : BaseViewModel() {

    /**
     * Observers receive the first weather entry, or null when the call fails or reports no
     * success.
     */
    val weatherLiveData = SingleLiveEvent<DistasterWeatherInfo?>()

    fun requestWeather(district:String?,cityCode:String?){
        rxLaunch(viewModelScope) {
            block {
                withContext(Dispatchers.IO){
                    val map=mutableMapOf<String,String>()
                    // Null codes are sent as empty strings, so the map always holds all three
                    // keys.
                    map["city_code"]=cityCode ?: ""
                    map["district"]=district ?: ""
                    map["type"]="1"
                    val body = requestBody(map)
                    try {
                        val zmResponse = drivingApi.getWeatherList(body)
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // 处理 Code 508 逻辑
                        if (zmResponse.code == 508) {
                            UMCrash.generateCustomLog("508","UmengException")
                            CoreApp.CONTEXT.onTokenExpired()
                            // The 508 response becomes the block result with no toast shown.
                            return@withContext zmResponse
                        }

                        // code 不是 200 且提示信息不含“接口”时，在主线程弹出提示
                        if (zmResponse.code != 200 && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.orEmpty().contains("接口")) {
                            // The toast is posted to the main-thread handler because this code
                            // runs on an IO thread.
                            CoreApp.CONTEXT.sHandler.post{
                                ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        }
                        zmResponse
                    } catch (e: Throwable) {
                        val message="error = ${e}"
                        Log.d("zmResponse",message)
                        // Maps the exception type to a user-facing message, and cancellation maps
                        // to an empty message.
                        val errorMsg = when (e) {
                            is HttpException -> "网络连接失败，请稍后尝试"
                            is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message?:"No Message Error"
                        }
                        UMCrash.generateCustomLog(errorMsg,"UmengException")
                        // Builds a response with code 110 that carries the mapped message and no
                        // data.
                        ZMResponse<List<DistasterWeatherInfo>>(errorMsg, 110, null, null, null)
                    }
                }

            }
            onSuccess {
                if (it.success){
                    // Only the first list entry is published, and a null or empty list yields
                    // null.
                    val info = it.data?.firstOrNull()
                    weatherLiveData.setValue(info)
                }else{
                    weatherLiveData.setValue(null)
                }
            }

            onError {
                // Errors that escape the block also clear observers to null.
                weatherLiveData.setValue(null)
            }
        }
    }
}
