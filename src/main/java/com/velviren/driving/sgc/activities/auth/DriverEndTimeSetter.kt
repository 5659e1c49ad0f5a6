/*
 * Writes the licence end date chosen in a picker into the activity's end-time view.
 */
package com.velviren.driving.sgc.activities.auth

/**
 * "驾证有效期"选择器的结果回调，长期有效时显示"长期"。
 */
internal class DriverEndTimeSetter(
    private val activity: PlatformAuthActivity,
) : (String, Boolean?) -> Unit {
    override fun invoke(date: String, isForever: Boolean?) {
        // Only an explicit true counts as long-term; false and null both show the picked date.
        if (isForever == true) {
            activity.viewBinding.viewDriverEndTime.setContent("长期")
        } else {
            activity.viewBinding.viewDriverEndTime.setContent(date)
        }
    }
}
