/*
 * Shows current weather from the realtime part of a WeatherBeanInfo: the condition text, a
 * matching icon, wind and temperature. A city line with the local update time is shown only when a
 * city is present. updateRealtime is the only method here that changes the view.
 */
package com.velviren.driving.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.driving.databinding.LayoutWeatherInfoViewBinding
import com.velviren.driving.utils.WeatherIconMap
import com.velviren.stepcounter.utils.DateUtils2

class WeatherInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutWeatherInfoViewBinding

    init {
        binding = LayoutWeatherInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        initData()
    }

    fun initViews() {

    }

    fun initData(){

    }

    fun updateRealtime(weatherInfo: WeatherBeanInfo?) {
        val realtime = weatherInfo?.result?.realtime
        val currentCity = weatherInfo?.result?.city
        val currentTime = System.currentTimeMillis()
        val originalDateStr = DateUtils2.formatWithPattern(currentTime, "yyyy-MM-dd-HH:mm")
        // The text is formatted with the pattern "yyyy-MM-dd-HH:mm". Dropping the first five
        // characters (the year and its dash) leaves "MM-dd-HH:mm".
        val updatedDateStr = originalDateStr.replaceRange(0, 5, "")
        // Null realtime data leaves the whole view unchanged, even when a city is present.
        realtime?.let {
            // TextUtils.isEmpty is true for both null and an empty city, and either hides the
            // location icon and text.
            if (TextUtils.isEmpty(currentCity)) {
                // 当当前城市为空时，隐藏定位图标和城市信息
                binding.ivWeatherLocation.visibility = View.GONE
                binding.tvWeatherLocation.visibility = View.GONE
            } else {
                // 当当前城市不为空时，显示定位图标和城市信息，并设置城市名称
                binding.tvWeatherLocation.visibility = View.VISIBLE
                binding.ivWeatherLocation.visibility = View.VISIBLE
                binding.tvWeatherLocation.text = "$currentCity $updatedDateStr" + "更新"
            }
            // 设置实时天气信息的显示文本
            binding.tvWeather.text = it.info
            // 根据天气信息获取对应的天气图标资源ID
            WeatherIconMap.iconMap[it.info]?.let { res ->
                binding.ivWeatherInfo.setImageResource(res)
            }
            // 设置风向和风力信息
            binding.tvWind.text = "${it.direct}${it.power}"
            // 设置温度信息
            binding.tvTemp.text = "${it.temperature}°"
        }
    }
}
