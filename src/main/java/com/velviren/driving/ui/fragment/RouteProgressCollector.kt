/*
 * Shows the distance finished toward a target on the company me fragment, as a read-only slider
 * from zero to the target plus labels for the target and the distance.
 */
package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.ext.formatNumber
import kotlinx.coroutines.flow.FlowCollector

internal class RouteProgressCollector(private val fragment: CompanyMeFragment) :
    FlowCollector<RouteTopNumber?> {

    override suspend fun emit(value: RouteTopNumber?) {
        showRouteProgress(value)
    }

    private fun showRouteProgress(number: RouteTopNumber?) {
        // Falls back to 1000 when no positive target is configured
        val target = MainManager.userInfo?.userConfig?.feelingTask?.toInt()
            .takeIf { it?.let { value -> value > 0 } == true }
            ?: 1000
        // A null emission is shown as zero distance.
        val finishDistance = number?.finishDistance ?: 0.0

        with(fragment.binding) {
            slider.isEnabled = false
            slider.valueFrom = 0f
            slider.valueTo = target.toFloat()

            // Clamping keeps the slider from going past valueTo: 1250 finished against a 1000
            // target puts the slider at 1000, while tvComplete still shows the unclamped 1250.
            if (finishDistance >= target) {
                slider.value = target.toFloat()
            } else {
                slider.value = finishDistance.toFloat()
            }

            tvTarget.text = "公里/${target}公里"
            tvComplete.text = finishDistance.formatNumber().toString()
        }
    }
}
