/*
 * A string callback that writes each received date into the activity's viewUseCarDate view.
 */
package com.velviren.driving.sgc.activities.use

internal class UseCarDateListener private constructor(private val show: (String) -> Unit) : (String) -> Unit {
    constructor(activity: CommonUseCarActivity) : this({ activity.viewBinding.viewUseCarDate.setContentText(it) })

    /**
     * The long-term form's view takes the date through setContent, not setContentText.
     */
    constructor(activity: LongResentUseCarActivity) : this({ activity.viewBinding.viewUseCarDate.setContent(it) })

    override fun invoke(date: String) {
        show(date)
    }
}
