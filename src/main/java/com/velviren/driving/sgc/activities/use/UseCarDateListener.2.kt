package com.velviren.driving.sgc.activities.use

/**
 * Passes the picked date string unchanged to the use car date view.
 */
internal class UseCarDateListener(private val activity: LongResentUseCarActivity) : Function1<String, Unit> {
    override fun invoke(date: String) {
        activity.mViewBinding.viewUseCarDate.d(date)
    }
}
