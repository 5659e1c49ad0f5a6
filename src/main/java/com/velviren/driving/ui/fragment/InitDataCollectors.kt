/*
 * Ties weather and location-request flow collection to a lifecycle state: collection starts
 * whenever the receiver's lifecycle reaches that state and is cancelled when it falls below.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun CompanyCenterFragment.collectWeatherFlow() {
    weatherViewModelOf().allWeatherChannel.flow.collect(
        WeatherCollector(this)
    )
}

private suspend fun CompanyCenterFragment.collectLocationRequestFlow() {
    CompanyCenterFragment.centerViewModelOf(this).messageEvents.flow.collect(
        LocationRequestCollector(this)
    )
}

/**
 * The lifecycle is the receiver's, while emissions go to the passed fragment, which need not be
 * the receiver; the call suspends until that lifecycle is destroyed.
 */
internal suspend fun Fragment.repeatWeatherCollection(
    state: Lifecycle.State,
    fragment: CompanyCenterFragment
) {
    lifecycle.repeatOnLifecycle(state) {
        fragment.collectWeatherFlow()
    }
}

internal suspend fun Fragment.repeatLocationRequestCollection(
    state: Lifecycle.State,
    fragment: CompanyCenterFragment
) {
    lifecycle.repeatOnLifecycle(state) {
        fragment.collectLocationRequestFlow()
    }
}
