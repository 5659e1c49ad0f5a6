/*
 * Function that writes a chosen date string into the activity's use-car date view.
 */
package com.velviren.driving.sgc.activities.use

internal class UseCarDateSetter(private val activity: ShortResentUseCarActivity) :
    (String) -> Unit {
    override operator fun invoke(date: String) {
        activity.viewBinding.viewUseCarDate.setContent(date)
    }
}
