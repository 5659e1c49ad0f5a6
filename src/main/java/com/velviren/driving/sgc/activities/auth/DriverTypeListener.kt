/*
 * Shows the chosen driver type in viewDriverType; a null type is shown as an empty string, and
 * position is ignored.
 */
package com.velviren.driving.sgc.activities.auth

internal class DriverTypeListener(private val activity: PlatformAuthActivity) : (String?, Int) -> Unit {
    override fun invoke(driverType: String?, position: Int) {
        activity.viewBinding.viewDriverType.setContent(driverType.orEmpty())
    }
}
