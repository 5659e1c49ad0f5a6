package com.gyf.cactus.core.bean

/** The disaster-weather warnings along a trip, as the weather request answers them. */
class StartBean {
    var weatherList: List<DistasterWeatherInfo>? = null
}
