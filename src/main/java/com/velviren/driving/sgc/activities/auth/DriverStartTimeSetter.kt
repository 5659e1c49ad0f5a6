/*
 * Puts the picked licence start date string into the activity's start-time view unchanged.
 */
package com.velviren.driving.sgc.activities.auth

/**
 * 驾驶证起始日期选择器的结果回调。
 */
internal class DriverStartTimeSetter(
    private val activity: PlatformAuthActivity,
) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.viewBinding.viewDriverStartTime.setContent(date)
    }
}
