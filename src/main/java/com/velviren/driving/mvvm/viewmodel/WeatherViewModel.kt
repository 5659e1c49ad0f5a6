/*
 * Fetches weather and disaster warnings for a city and passes the results on as one-shot events.
 * Weather comes from a Retrofit client built here and warnings come from drivingApi; both run on
 * Dispatchers.IO inside rxLaunch, whose onSuccess and onError hand the answer, or null, to one of
 * three SingleEventChannels. requestWeatherAndDisaster fetches both in parallel, attaches the
 * first warning when the chosen day is not after today, and stamps the answer with its index and
 * time. aggregateWeatherAndDisaster publishes a given list of answers, sorted, through
 * weatherAndDisasterFlow.
 */
package com.velviren.driving.mvvm.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import analytics.TagLogger
import api.WeatherApi
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import com.velviren.driving.sgc.activities.use.WeatherIdComparator
import com.velviren.stepcounter.utils.DateUtils2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class WeatherViewModel : BaseViewModel() {

    /**
     * The weather client is built once per ViewModel and is used by requestWeatherAndDisaster and
     * requestAllWeather.
     */
    private val weatherApi: WeatherApi =
        RetrofitHolder.buildWeatherRetrofit("https://apis.juhe.cn/simpleWeather/").create(WeatherApi::class.java)

    /**
     * Bumped at the start of every requestWeatherAndDisaster call, including calls rejected for
     * missing input, so it counts attempts rather than answers.
     */
    var requestCount = 0

    /**
     * Each channel gets one value per finished request, and null stands for a failed request or
     * one with no data.
     */
    val disasterChannel = SingleEventChannel<DistasterWeatherInfo?>()
    val weatherChannel = SingleEventChannel<WeatherBeanInfo?>()
    val allWeatherChannel = SingleEventChannel<AllWeather?>()

    /** The answers of requestWeatherAndDisaster as events: a failed request (null) is an Error. */
    val events = weatherChannel.flow.map { if (it != null) WeatherEvent.Success(it) else WeatherEvent.Error }

    /**
     * Success is only built by events from a non-null WeatherBeanInfo, even though its field is
     * nullable.
     */
    sealed class WeatherEvent {
        class Success(val data: WeatherBeanInfo?) : WeatherEvent()
        object Error : WeatherEvent()
    }

    /** The weather of every city along a route, in the order they were requested (id). */
    val weatherAndDisasterFlow = MutableStateFlow<List<WeatherBeanInfo>>(emptyList())

    /** Hands on the answers gathered for a trip starting at startTime, once all cities answered. */
    fun aggregateWeatherAndDisaster(infos: List<WeatherBeanInfo>, startTime: String?) {
        // sortedWith returns a new list, so the caller's list is not reordered, and assigning it
        // to the StateFlow updates collectors unless the sorted list equals the current value.
        weatherAndDisasterFlow.value = infos.sortedWith(WeatherIdComparator())
    }


    /**
     * 请求灾害预警
     */
    fun requestDisaster(district: String?, cityCode: String?) {
        // Rejected input logs an error and returns without sending anything on disasterChannel.
        if (TextUtils.isEmpty(district) || TextUtils.isEmpty(cityCode)) {
            TagLogger.logTagMapError(
                "requestDisaster",
                mapOf("reason" to "district or cityCode is null")
            )
            return
        }

        TagLogger.logTagMapError(
            "requestDisaster",
            mapOf(
                "district" to district.toString(),
                "cityCode" to cityCode.toString()
            )
        )

        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    val map = mutableMapOf<String, Any?>()
                    map["cityCode"] = cityCode ?: ""
                    map["district"] = district ?: ""
                    // The request map uses the same three keys and the same type of 1 as the other
                    // two request methods.
                    map["type"] = 1
                    val requestBody = requestBody(map)
                    try {
                        // The !! turns a null response into a NullPointerException, which the
                        // catch below handles like any other failure.
                        val response = drivingApi.getWeather(requestBody)!!
                        Log.d("zmResponse", "TypeToken = ${response.code}")
                        // 接口类的错误信息不弹提示
                        if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") != true) {
                            // The toast is posted through the app's handler rather than shown
                            // directly from inside the IO block.
                            CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.showToast(response.msg) }
                        }
                        response
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Cancellation maps to an empty message, and anything unrecognised falls
                        // back to the exception's own message.
                        val msg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Returning a response instead of rethrowing means a failed call reaches
                        // onSuccess as a response rather than reaching onError.
                        ZMResponse<List<DistasterWeatherInfo>>(msg, 110, null, null, null)
                    }
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // Only the first warning in the list is sent, and an unsuccessful or empty
                    // answer sends null, so each completed request yields exactly one event.
                    if (it.success) {
                        val data = it.data
                        if (!data.isNullOrEmpty()) {
                            disasterChannel.send(data.first())
                        } else {
                            disasterChannel.send(null)
                        }
                    } else {
                        disasterChannel.send(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    disasterChannel.send(null)
                }
            }
        }
    }

    /**
     * 请求天气和灾害预警
     */
    fun requestWeatherAndDisaster(
        city: String?, district: String?, cityCode: String?, index: Int, selectedTime: String?
    ) {
        requestCount = requestCount.inc()
        // The count above is already raised when this check returns, and no event is sent on
        // weatherChannel for the rejected call.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(district) || TextUtils.isEmpty(cityCode)) {
            TagLogger.logTagMapError(
                "requestWeatherAndDisaster",
                mapOf("reason" to "city or district or cityCode is null")
            )
            return
        }

        TagLogger.logTagMapDebug(
            "requestWeatherAndDisaster",
            mapOf(
                "district" to district.toString(),
                "cityCode" to cityCode.toString(),
                "selectedTime" to selectedTime.toString(),
            )
        )

        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    // The weather and disaster calls start together and overlap, so the total wait
                    // is roughly the slower of the two.
                    val weatherDeferred = async {
                        weatherApi.getWeather("YOUR_JUHE_API_KEY", city)
                    }
                    // Unlike the other two methods, this disaster call has no try/catch, so if it
                    // throws, the exception comes out of the await below and the whole block
                    // fails, weather answer included.
                    val disasterDeferred = async {
                        val map = mutableMapOf<String, Any?>()
                        map["cityCode"] = cityCode ?: ""
                        map["district"] = district ?: ""
                        map["type"] = 1
                        val requestBody = requestBody(map)
                        drivingApi.getWeather(requestBody)!!
                    }
                    val weatherBeanInfo = weatherDeferred.await()
                    val disasterResponse = disasterDeferred.await()

                    val data = disasterResponse.data

                    // A warning is only considered when the disaster list has entries and the
                    // weather answer is non-null.
                    if (!data.isNullOrEmpty() && weatherBeanInfo != null) {
                        val today = DateUtils2.getCurrentDate()
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        // With an empty selectedTime no warning is attached, even when one was
                        // returned.
                        if (!TextUtils.isEmpty(selectedTime)) {
                            val selectDate = sdf.parse(selectedTime)
                            val todayDate = sdf.parse(today)

                            TagLogger.logTagMapDebug(
                                "weather",
                                mapOf(
                                    "selectDate" to selectDate.toString(),
                                    "todayDate" to todayDate.toString()
                                )
                            )
                            // Date is Comparable, so >= compares the two parsed days: a selected
                            // day equal to today or earlier gets the warning, and a later day does
                            // not.
                            if (todayDate >= selectDate) {//开始时间比当前时间小的才赋值灾害预警
                                weatherBeanInfo.disasterInfo = data.first()
                            }
                        }
                    }
                    // The index and time are stamped whether or not a warning was attached, and a
                    // null weather answer stays null, so events turns it into Error.
                    weatherBeanInfo?.id = index
                    weatherBeanInfo?.selectedTime = selectedTime

                    TagLogger.logTagMapDebug(
                        "weather",
                        mapOf(
                            "weatherBeanInfo" to weatherBeanInfo.toString()
                        )
                    )
                    return@withContext weatherBeanInfo
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // Every completed block sends exactly one value here, and onError sends null,
                    // so a collector gets one answer per accepted request.
                    weatherChannel.send(it)
                }
            }
            onError = {
                viewModelScope.launch {
                    weatherChannel.send(null)
                }
            }
        }
    }

    /**
     * Unlike the other two request methods, this one does not check its arguments for emptiness
     * before sending them.
     */
    fun requestAllWeather(city: String?, district: String?, cityCode: String?) {
        rxLaunch(viewModelScope) {
            block = {
                withContext(Dispatchers.IO) {
                    val weatherDeferred = async {
                        weatherApi.getWeather("YOUR_JUHE_API_KEY", city)
                    }

                    val map = mutableMapOf<String, Any?>()
                    map["cityCode"] = cityCode ?: ""
                    map["district"] = district ?: ""
                    map["type"] = 1
                    // The JSON body is built directly with Gson as UTF-8 application/json, not
                    // through requestBody.
                    val json = Gson().toJson(map)
                    val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                    val disasterDeferred = async {
                        try {
                            // Failures here, including the NullPointerException from !!, are
                            // turned into a response inside this async, so they never cancel the
                            // sibling weather call.
                            val response = drivingApi.getWeather(body)!!
                            Log.d("zmResponse", "TypeToken = ${response.code}")
                            // 接口类的错误信息不弹提示
                            if (response.code != 200 && !TextUtils.isEmpty(response.msg) && response.msg?.contains("接口") != true) {
                                CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.showToast(response.msg) }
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
                            ZMResponse<List<DistasterWeatherInfo>>(msg, 110, null, null, null)
                        }
                    }

                    val allWeather = AllWeather()
                    // The weather call is awaited first, and a failure there leaves the block
                    // before the disaster result is read.
                    allWeather.weatherInfo = weatherDeferred.await()
                    // disasterDeferred catches its own errors, so a failed disaster call only leaves this
                    // field null. A failure in weatherDeferred still goes to onError.
                    allWeather.diasterWeatherInfo = disasterDeferred.await()?.data
                    allWeather
                }
            }
            onSuccess = {
                viewModelScope.launch {
                    // The AllWeather object is sent as built, and either of its fields may be
                    // null.
                    allWeatherChannel.send(it)
                }
            }
            onError = {
                viewModelScope.launch {
                    allWeatherChannel.send(null)
                }
            }
        }
    }
}
