/*
 * Writes each received date string into the activity's viewAuthTime view through setContent.
 */
package com.velviren.driving.sgc.activities.auth

internal class AuthTimeListener(private val activity: PlatformAuthActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.viewBinding.viewAuthTime.setContent(date)
    }
}
