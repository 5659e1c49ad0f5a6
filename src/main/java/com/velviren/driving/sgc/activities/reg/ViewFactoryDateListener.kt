package com.velviren.driving.sgc.activities.reg

/**
 * Shows each date string it receives, unchanged, in viewFactoryDate.
 */
internal class ViewFactoryDateListener(private val activity: PlatformCommonCarRegActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        activity.mViewBinding.viewFactoryDate.setContent(date)
    }
}
