/*
 * Puts the picked joining date string into the activity's join-time view unchanged.
 */
package com.velviren.driving.sgc.activities.auth

/**
 * "入职时间"选择器的结果回调。
 */
internal class JoinCompanyTimeSetter(
    private val activity: PlatformAuthActivity,
) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.viewBinding.viewJoinCompanyTime.setContent(date)
    }
}
