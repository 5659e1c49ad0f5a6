/*
 * Gives a drawable for each listed weather text; several texts share one icon, so every rain level
 * shows the same rain drawable.
 */
package com.velviren.driving.utils

import com.velviren.driving.R

/** The icon for a weather text of the weather service (for example "晴", "多云", "小雨"). */
object WeatherIconMap {
    /**
     * Keys must match exactly; any text not listed gives null from a get.
     */
    val iconMap: Map<String, Int> = mapOf(
        "晴" to R.drawable.ic_weather_sunny,
        "多云" to R.drawable.ic_weather_cloudy,
        "阴" to R.drawable.ic_weather_cloudy,
        "阵雨" to R.drawable.ic_weather_rain,
        "雷阵雨" to R.drawable.ic_weather_rain,
        "小雨" to R.drawable.ic_weather_rain,
        "中雨" to R.drawable.ic_weather_rain,
        "大雨" to R.drawable.ic_weather_rain,
        "暴雨" to R.drawable.ic_weather_rain,
        "雨夹雪" to R.drawable.ic_weather_snow,
        "小雪" to R.drawable.ic_weather_snow,
        "中雪" to R.drawable.ic_weather_snow,
        "大雪" to R.drawable.ic_weather_snow,
        "雾" to R.drawable.ic_weather_fog,
        "霾" to R.drawable.ic_weather_fog
    )
}
