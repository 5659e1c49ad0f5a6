package com.velviren.driving.sgc.activities.reg

/**
 * Shows the picked date in the insurance date view.
 */
internal class ViewInsuranceDateListener(
    private val activity: PlatformResentCarRegActivity,
) : (String) -> Unit {
    override fun invoke(dateString: String) {
        // The string is shown as given, with no formatting or check.
        activity.viewBinding.viewInsuranceDate.setContent(dateString)
    }
}
