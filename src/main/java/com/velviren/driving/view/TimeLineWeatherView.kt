/*
 * Shows one day's forecast and an optional weather-disaster banner inside a ConstraintLayout built
 * from an inflated binding. updateWeather passes the same bean to updateForecast and
 * updateDisasterInfo. updateDisasterInfo also stores the disaster in a field that the banner's
 * click handler reads later. A click on the banner, throttled to one per second, opens
 * DrivingWeatherDetailActivity with a fixed title and that stored content as Intent extras.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding4.view.clicks

import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.driving.databinding.TimeLineWeatherBinding
import com.velviren.driving.ui.activity.common.DrivingWeatherDetailActivity
import com.velviren.driving.utils.WeatherIconMap

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TimeLineWeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: TimeLineWeatherBinding
    /**
     * Shared between updateDisasterInfo and the click handler, so a click always sends the content
     * from the most recent update.
     */
    var disasterInfo: DistasterWeatherInfo? = null

    init {
        // Inflated with attachToParent true, so the layout's views become children of this view.
        // This must run before initViews and setupClickListeners, because both touch binding.
        binding = TimeLineWeatherBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        setupClickListeners()
    }

    fun initViews(){}

    fun updateWeather(weatherInfo: WeatherBeanInfo?) {
        // A null bean changes nothing: the previous forecast and banner stay on screen.
        weatherInfo?.let {
            updateForecast(it)
            updateDisasterInfo(it.disasterInfo)
        }
    }

    fun updateDisasterInfo(disasterWeatherInfo: DistasterWeatherInfo?){
        disasterInfo = disasterWeatherInfo
        if (disasterWeatherInfo == null) {
            binding.clDisasterInfo.visibility = View.GONE
        } else {
            binding.clDisasterInfo.visibility = View.VISIBLE
            // Strips every "||" from the content, so "A||B" shows as "AB".
            binding.tvDisasterName.text = disasterWeatherInfo.content?.replace("||","")
        }
    }

    fun updateForecast(weatherInfo: WeatherBeanInfo?) {
        val forecasts = weatherInfo?.result?.futures
        val currentCity = weatherInfo?.result?.city
        val selectedTime = weatherInfo?.selectedTime

        forecasts?.let { list ->
            for (weather in list) {
                // Only an entry whose date string exactly equals selectedTime is shown. If none
                // match, the views keep their old values; if several match, the last one wins.
                if (weather.date == selectedTime) {
                    // 处理日期信息
                    val parts = weather.date?.split("-")

                    // 设置基本信息
                    binding.tvWeatherCity.text = currentCity
                    val description = weather.weather
                    binding.tvWeatherTemp.text = weather.temperature
                    binding.tvWeatherWind.text = weather.direct
                    // 设置天气描述文本
                    if (description?.contains("转") == true) {
                        // Only the text before the first "转" is used for both the label and the
                        // icon lookup, so "A转B" shows "A".
                        val icon = description.substring(0, description.indexOf("转"))
                        // The image changes only when the map has that key; otherwise the previous
                        // icon remains.
                        WeatherIconMap.iconMap[icon]?.let { res ->
                            binding.ivWeatherInfo.setImageResource(res)
                        }
                        binding.tvWeather.text = icon
                    } else {
                        binding.tvWeather.text = description
                        WeatherIconMap.iconMap[description]?.let { res ->
                            binding.ivWeatherInfo.setImageResource(res)
                        }
                    }

                    // 设置预报日期
                    if ((parts?.size ?: 0) > 2) {
                        // For a date split into three parts "a-b-c", the label becomes "b-c预报".
                        // With fewer parts the label keeps its earlier text.
                        binding.tvDate.text = "${parts!![1]}-${parts[2]}预报"
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun setupClickListeners(){
        // throttleFirst lets the first click through and drops any further clicks within the next
        // second. The returned subscription is not kept, which is why CheckResult is suppressed.
        binding.clDisasterInfo.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            context?.let { ctx ->
                val pairs = arrayOf<Pair<String, Any?>>(
                    "title" to "气象灾害详情",
                    "content" to disasterInfo?.content.toString()
                )
                val extras = ArrayList<Pair<String, Any?>>()
                extras.addAll(pairs)
                val intent = Intent(ctx, DrivingWeatherDetailActivity::class.java)
                // 按值的类型写入 Intent 附加数据
                for (pair in extras) {
                    val name = pair.first
                    // Picks the putExtra overload by runtime type, and the first matching branch
                    // wins. String comes before CharSequence, and arrays and ArrayList are cast to
                    // Serializable before the general Serializable branch. Unmatched values, null
                    // included, are skipped. Both current values take the String branch.
                    when (val value = pair.second) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value)
                        else -> Unit
                    }
                }
                // Uses this view's own context, and no Intent flags are added.
                ctx.startActivity(intent)
            }
        }
    }
}
