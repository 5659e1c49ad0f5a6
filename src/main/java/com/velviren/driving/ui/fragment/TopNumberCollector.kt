/*
 * Writes the route summary totals into the fragment's header views; a null summary leaves the
 * previous text in place.
 */
package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.ext.formatNumber
import com.velviren.driving.R
import kotlinx.coroutines.flow.FlowCollector
import com.velviren.core.ext.formatDuration
import kotlin.math.abs

/**
 * FlowCollector 实现：将行驶里程、次数、时长等汇总数据写入统计视图。
 */
internal class TopNumberCollector(
    private val fragment: RouteFragment
) : FlowCollector<RouteTopNumber?> {

    override suspend fun emit(value: RouteTopNumber?) {
        updateSummary(value)
    }

    private fun updateSummary(number: RouteTopNumber?) {
        if (number != null) {
            // Distance and count are each followed by a string resource, and the views are
            // nullable, so missing ones are skipped.
            fragment.binding.tvTotalM?.text =
                "${number.distance.formatNumber()}${fragment.resources.getString(R.string.route_7)}"
            fragment.binding.tvTotalCount?.text =
                "${number.numbers}${fragment.resources.getString(R.string.route_8)}"
            // The duration is converted to Int and passed through abs, so a negative value
            // displays as its positive magnitude.
            fragment.binding.tvTotalTime?.text = formatDuration(abs(number.duration.toInt()))
            fragment.binding.tvLockJourneyNum?.text = String.format(
                fragment.resources.getString(R.string.route_6),
                number.numbers.toString()
            )
        }
    }
}
