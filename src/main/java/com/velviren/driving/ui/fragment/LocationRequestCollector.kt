/*
 * Responds to every message event, whatever its value, by logging a debug line and calling
 * startLocationIfPermitted on the fragment.
 */
package com.velviren.driving.ui.fragment

import com.velviren.stepcounter.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 定位请求收集
 *
 * @property fragment CompanyCenterFragment
 */
internal class LocationRequestCollector(
    private val fragment: CompanyCenterFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        LogUtils.debug("did_driving", "center requestLocation")
        fragment.startLocationIfPermitted()
    }
}
