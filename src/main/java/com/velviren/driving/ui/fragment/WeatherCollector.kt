/*
 * Renders each weather emission into the fragment: realtime conditions become the tvWeather text
 * of city, info and temperature, and the disaster alert list drives showDisasterWeather.
 */
package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.Realtime
import com.gyf.cactus.core.bean.WeatherBeanInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * 天气Flow收集
 *
 * @property fragment CompanyCenterFragment
 */
internal class WeatherCollector(
    private val fragment: CompanyCenterFragment
) : FlowCollector<AllWeather?> {
    override suspend fun emit(value: AllWeather?) {
        val weatherInfo: WeatherBeanInfo? = value?.weatherInfo
        val disasterWeatherInfo: List<DistasterWeatherInfo>? = value?.diasterWeatherInfo
        val realtime: Realtime? = weatherInfo?.result?.realtime
        val city: String? = weatherInfo?.result?.city
        // Without realtime data the text keeps its previous value; an emission with only disaster
        // info still updates the alert.
        if (realtime != null) {
            fragment.mainBindingOf()?.tvWeather?.text =
                city + " " + realtime.info + " " + realtime.temperature + "\u00b0"
        }
        // 有灾害天气时只展示第一条
        if (!disasterWeatherInfo.isNullOrEmpty()) {
            fragment.showDisasterWeather(disasterWeatherInfo.first())
        } else {
            // Null goes through for a null emission or a missing or empty list, so every emission
            // reaches showDisasterWeather.
            fragment.showDisasterWeather(null)
        }
    }
}
