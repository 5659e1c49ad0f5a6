/*
 * Writes each received date string into the activity's viewCertTime view through setContent.
 */
package com.velviren.driving.sgc.activities.auth

internal class CertTimeListener(private val activity: PlatformAuthActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.viewBinding.viewCertTime.setContent(date)
    }
}
