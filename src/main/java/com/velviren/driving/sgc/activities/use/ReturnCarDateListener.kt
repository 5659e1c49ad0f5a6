package com.velviren.driving.sgc.activities.use

/**
 * 还车日期回调
 */
internal class ReturnCarDateListener(private val activity: CommonUseCarActivity) :
    (String) -> Unit {

    /**
     * The chosen date string is written to the return-date field as is, with no parsing or format
     * check.
     */
    override fun invoke(date: String) {
        activity.mViewBinding.viewReturnCarDate.setValue(date)
    }
}
