/*
 * Writes a chosen date string, unchanged, into the insurance-date view of
 * PlatformCommonCarRegActivity.
 */
package com.velviren.driving.sgc.activities.reg

/**
 * 日期回调处理
 */
internal class InsuranceDateCallback(
    private val activity: PlatformCommonCarRegActivity
) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.viewBinding.viewInsuranceDate.setContent(date)
    }
}
