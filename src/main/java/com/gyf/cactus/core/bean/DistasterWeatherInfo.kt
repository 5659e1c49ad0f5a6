package com.gyf.cactus.core.bean

/** A disaster-weather warning for a city. Written from the fields its callers read; Gson fills it. */
data class DistasterWeatherInfo(
    var city: String? = null,
    var district: String? = null,
    var content: String? = null,
    var result: String? = null,
    var weatherInfo: String? = null,
    var diasterWeatherInfo: String? = null,
    var type: String? = null,
    var level: String? = null
)
