package com.velviren.driving.sgc.activities.reg

/**
 * Shows each date string it receives, unchanged, in viewFactoryDate of either car registration
 * form.
 */
internal class ViewFactoryDateListener private constructor(private val show: (String) -> Unit) : (String) -> Unit {
    constructor(activity: PlatformCommonCarRegActivity) : this({ date -> activity.viewBinding.viewFactoryDate.setContent(date) })

    // The string is shown as given, with no formatting or check.
    constructor(activity: PlatformResentCarRegActivity) : this({ date -> activity.viewBinding.viewFactoryDate.setContent(date) })

    override fun invoke(date: String) {
        show(date)
    }
}
