package com.velviren.driving.sgc.activities.reg

/**
 * Shows the picked date in the factory date view.
 */
internal class ViewFactoryDateListener(
    private val activity: PlatformResentCarRegActivity,
) : (String) -> Unit {
    override fun invoke(dateString: String) {
        // The string is shown as given, with no formatting or check.
        activity.mViewBinding.viewFactoryDate.setContent(dateString)
    }
}
