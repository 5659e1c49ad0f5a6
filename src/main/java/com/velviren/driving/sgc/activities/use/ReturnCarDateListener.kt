/*
 * Shows a chosen return-car date in the returnCarDate view of either activity type. Each public
 * constructor captures its activity's view in a closure, and invoke calls that closure.
 */
package com.velviren.driving.sgc.activities.use

/**
 * 还车日期回调
 */
internal class ReturnCarDateListener private constructor(private val show: (String) -> Unit) :
    (String) -> Unit {

    constructor(activity: CommonUseCarActivity) : this({ activity.viewBinding.viewReturnCarDate.setContent(it) })

    constructor(activity: LongResentUseCarActivity) : this({ activity.viewBinding.viewReturnCarDate.setContent(it) })

    override fun invoke(date: String) {
        show(date)
    }
}
