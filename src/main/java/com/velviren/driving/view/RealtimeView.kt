package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.driving.databinding.LayoutRealtimeViewBinding
import com.velviren.driving.utils.WeatherIconMap

/**
 * The home screen's current weather: icon, city, temperature, weather and wind.
 */
class RealtimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutRealtimeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** A weather without its realtime part leaves the view as it is. */
    fun bindWeather(weatherInfo: WeatherBeanInfo) {
        val realtime = weatherInfo.result?.realtime ?: return
        binding.tvCity.text = weatherInfo.result?.city.orEmpty()
        binding.tvTemp.text = "${realtime.temperature}°"
        binding.tvWeather.text = realtime.info
        binding.tvWind.text = "${realtime.direct}${realtime.power}"
        WeatherIconMap.iconMap[realtime.info]?.let { binding.ivWeather.setImageResource(it) }
    }
}
