/*
 * Passes weather results to WeatherInfoCollector while the lifecycle is at least the given state,
 * restarting on each re-entry.
 */
package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RRAWayPositionActivity.collectWeatherFlow(state: Lifecycle.State) =
    lifecycle.repeatOnLifecycle(state) {
        weatherViewModel.weatherChannel.asFlow().collect(WeatherInfoCollector(this@collectWeatherFlow))
    }
