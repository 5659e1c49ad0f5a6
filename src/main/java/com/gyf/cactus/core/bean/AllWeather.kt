package com.gyf.cactus.core.bean

/** The weather of a city together with its disaster warnings (WeatherViewModel.requestAllWeather). */
class AllWeather {
    var weatherInfo: WeatherBeanInfo? = null
    var diasterWeatherInfo: List<DistasterWeatherInfo>? = null
}
