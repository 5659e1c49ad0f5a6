package com.velviren.driving.sgc.activities.use

internal class UseCarDateListener(private val activity: CommonUseCarActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        // The date string is shown as received; nothing here parses or formats it.
        activity.mViewBinding.viewUseCarDate.setContentText(date)
    }
}
