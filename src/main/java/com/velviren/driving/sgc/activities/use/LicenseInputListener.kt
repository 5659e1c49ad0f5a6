/*
 * Writes the license string into the activity's license view. A null license is shown as empty,
 * and the index is not used.
 */
package com.velviren.driving.sgc.activities.use

/**
 * 设置车牌回调
 */
internal class LicenseInputListener(private val activity: CommonUseCarActivity) :
    (String?, Int) -> Unit {

    override fun invoke(license: String?, index: Int) {
        activity.viewBinding.viewLicense.setContent(license ?: "")
    }
}
