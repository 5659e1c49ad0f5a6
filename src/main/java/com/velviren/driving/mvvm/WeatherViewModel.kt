/*
 * Fetches weather and disaster-warning data and publishes each result through a SingleLiveEvent
 * field. Each request method starts through rxLaunch on viewModelScope and does its network work
 * on Dispatchers.IO. It then sets its LiveData in onSuccess, or sets it to null in onError.
 * Weather comes from a Retrofit WeatherApi built here. Disaster lists come from drivingApi, posted
 * as a JSON body of cityCode, district and type 1. requestDisaster and requestAllWeather turn any
 * exception from the disaster call into a code-110 response, while requestWeatherAndDisaster
 * catches nothing and runs both calls at the same time.
 */
package com.velviren.driving.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.huawei.agconnect.crash.AGConnectCrash
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import com.velviren.driving.api.viewmodel.BaseViewModel
import com.velviren.stepcounter.utils.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.velviren.stepcounter.utils.LogUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.HttpException
import api.WeatherApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

class WeatherViewModel : BaseViewModel() {
    /**
     * Built once per ViewModel instance from its own Retrofit holder, apart from drivingApi, which
     * this class does not declare and which serves the disaster lists.
     */
    private val weatherApi: WeatherApi = RetrofitHolder.buildWeatherRetrofit("https://apis.juhe.cn/simpleWeather/").create(WeatherApi::class.java)

    /**
     * Incremented on every requestWeatherAndDisaster call, including calls that the empty-argument
     * check then rejects.
     */
    var requestCount = 0

    val disasterLiveData = SingleLiveEvent<DistasterWeatherInfo>()
    val weatherLiveData = SingleLiveEvent<WeatherBeanInfo>()
    val weatherBeanLiveData = SingleLiveEvent<WeatherBeanInfo>()

    val allWeatherLiveData = SingleLiveEvent<AllWeather>()

    /**
     * 灾害接口
     */
    fun requestDisaster(district: String?, cityCode: String?) {
        // Both values are required; a null or empty one returns early without touching
        // disasterLiveData, so observers get no event at all.
        if (TextUtils.isEmpty(district) || TextUtils.isEmpty(cityCode)) {
            LogUtils.error("requestDisaster", mapOf("reason" to "district or cityCode is null").toString())
            return
        }
        LogUtils.error("requestDisaster", mapOf("district" to "$district", "cityCode" to "$cityCode").toString())
        viewModelScope.rxLaunch<ZMResponse<List<DistasterWeatherInfo>>> {
            block {
                withContext(Dispatchers.IO) {
                    val body = requestBody(mutableMapOf<String, Any>().apply {
                        put("cityCode", cityCode ?: "")
                        put("district", district ?: "")
                        put("type", 1)
                    })
                    // Every exception, cancellation included, is turned into a code-110 response
                    // here, so this block returns normally instead of throwing.
                    try {
                        val response = drivingApi.getWeatherList(body)
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // Code 508 triggers the token-expired handling. Other non-200 codes post a
                        // toast to CoreApp's sHandler instead of showing it on this IO thread, and
                        // only when msg is non-empty and does not contain 接口.
                        if (response.code == 508) {
                            // 508 表示 token 过期
                            CoreApp.CONTEXT.onTokenExpired()
                        } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                            CoreApp.CONTEXT.sHandler.post(DisasterMessageToastTask(response))
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Maps the exception to a user-facing message: a SocketTimeoutException
                        // gets the timeout text, an unknown exception keeps its own message or
                        // falls back to No Message Error, and cancellation gets an empty string.
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Cancellation is the one case not sent to the crash reporter.
                        if (e !is CancellationException) {
                            AGConnectCrash.getInstance().recordFatalException(e)
                        }
                        // 异常时返回 code 为 110 的响应
                        ZMResponse<List<DistasterWeatherInfo>>(msg, 110, null, null, null)
                    }
                }
            }

            onSuccess {
                // Only the first list element is published. A failed response, a null or empty
                // list and onError all publish null, so a stale warning is replaced.
                if (it.success) {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        val distasterWeatherInfo = data.first()
                        disasterLiveData.value = distasterWeatherInfo
                    } else {
                        disasterLiveData.value = null
                    }
                } else {
                    disasterLiveData.value = null
                }
            }

            onError {
                disasterLiveData.value = null
            }
        }
    }

    /**
     * 天气和
     * 灾害接口
     */
    fun requestWeatherAndDisaster(city: String?, district: String?, cityCode: String?, index: Int, selectedTime: String?) {
        requestCount += 1
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district) || TextUtils.isEmpty(cityCode)) {
            LogUtils.error("requestWeatherAndDisaster", mapOf("reason" to "city or district or cityCode is null").toString())
            return
        }
        LogUtils.info("requestWeatherAndDisaster", mapOf("city" to "$city", "district" to "$district", "cityCode" to "$cityCode", "selectedTime" to "$selectedTime").toString())
        viewModelScope.rxLaunch<WeatherBeanInfo?> {
            block {
                withContext(Dispatchers.IO) {
                    // Both requests start at the same time, so awaiting weather first does not
                    // delay the disaster call. Neither call sits in a try, so a failure in either
                    // one escapes block.
                    val weatherDef = async { weatherApi.getWeather("YOUR_WEATHER_API_KEY", city) }
                    val disasterDef = async {
                        val body = requestBody(mutableMapOf<String, Any>().apply {
                            put("cityCode", cityCode ?: "")
                            put("district", district ?: "")
                            put("type", 1)
                        })
                        drivingApi.getWeatherList(body)
                    }
                    val weatherBeanInfo = weatherDef.await()
                    val distasterWeatherInfo = disasterDef.await().data
                    // Disaster info is attached only when both results are present and
                    // selectedTime is non-empty and not after today.
                    if (!distasterWeatherInfo.isNullOrEmpty() && weatherBeanInfo != null) {
                        val todayTime = DateUtils2.getCurrentDate() //今天
                        // Both strings are parsed with the same day-only pattern, which drops the
                        // time of day; parse throws ParseException for a string that does not
                        // match.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        if (!TextUtils.isEmpty(selectedTime)) {
                            val selectDate = dateFormat.parse(selectedTime)
                            val todayDate = dateFormat.parse(todayTime)
                            LogUtils.info("weather", mapOf("selectDate" to selectDate.toString(), "todayDate" to todayDate.toString()).toString())
                            // For example, a selectedTime of today or any earlier day makes
                            // todayDate >= selectDate true, and the first disaster entry is
                            // attached; a future day leaves disasterInfo unset.
                            if (todayDate >= selectDate) {
                                weatherBeanInfo.disasterInfo = distasterWeatherInfo.first()
                            }
                        }
                    }

                    // id and selectedTime are set whether or not disaster info was attached; a
                    // null weather result skips both and is published as null.
                    weatherBeanInfo?.id = index
                    weatherBeanInfo?.selectedTime = selectedTime
                    LogUtils.info("weather", mapOf("weatherBeanInfo" to "$weatherBeanInfo").toString())
                    weatherBeanInfo
                }
            }

            onSuccess {
                weatherLiveData.value = it
            }

            onError {
                weatherLiveData.value = null
            }
        }
    }

    /**
     * Unlike the other two methods, this one has no empty-argument check: a null city goes
     * straight to getWeather, and null codes become empty strings in the body.
     */
    fun requestAllWeather(city: String?, district: String?, cityCode: String?) {
        viewModelScope.rxLaunch<AllWeather> {
            block {
                withContext(Dispatchers.IO) {
                    val weatherDef = async { weatherApi.getWeather("YOUR_WEATHER_API_KEY", city) }
                    val map = mutableMapOf<String, Any>().apply {
                        put("cityCode", cityCode ?: "")
                        put("district", district ?: "")
                        put("type", 1)
                    }
                    // The body is built here with Gson and an explicit UTF-8 JSON media type
                    // rather than through requestBody.
                    val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
                    val disasterDef = async {
                        // Handled the same way as in requestDisaster, except that the toast uses
                        // MessageToastTask; only the disaster call is guarded, so a weather
                        // failure still escapes block.
                        try {
                            val response = drivingApi.getWeatherList(body)
                            Log.d("zmResponse", "TypeToken = ${response.code}")
                            if (response.code == 508) {
                                // 508 表示 token 过期
                                CoreApp.CONTEXT.onTokenExpired()
                            } else if (response.code != 200 && !TextUtils.isEmpty(response.msg) && !response.msg.orEmpty().contains("接口")) {
                                CoreApp.CONTEXT.sHandler.post(MessageToastTask(response))
                            }
                            response
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Log.d("zmResponse", "error = $e")
                            val msg = when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            }
                            if (e !is CancellationException) {
                                AGConnectCrash.getInstance().recordFatalException(e)
                            }
                            // 异常时返回 code 为 110 的响应
                            ZMResponse<List<DistasterWeatherInfo>>(msg, 110, null, null, null)
                        }
                    }
                    // An AllWeather is returned whenever the weather call succeeds, even when the
                    // disaster call failed; its disaster field then holds whatever data the
                    // code-110 response carries.
                    val allWeather = AllWeather()
                    allWeather.weatherInfo = weatherDef.await()
                    val disasterResponse = disasterDef.await()
                    allWeather.diasterWeatherInfo = disasterResponse?.data
                    allWeather
                }
            }

            onSuccess {
                allWeatherLiveData.value = it
            }

            onError {
                allWeatherLiveData.value = null
            }
        }
    }
}
