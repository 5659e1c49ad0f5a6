package com.velviren.driving.sgc.activities.reg

/**
 * Shows the picked date in the next distance date view.
 */
internal class ViewNextDistanceDateListener(
    private val activity: PlatformResentCarRegActivity,
) : (String) -> Unit {
    override fun invoke(dateString: String) {
        // The string is shown as given, with no formatting or check.
        activity.viewBinding.viewNextDistanceDate.setContent(dateString)
    }
}
