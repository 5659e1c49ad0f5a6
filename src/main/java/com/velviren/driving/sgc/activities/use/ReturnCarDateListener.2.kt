package com.velviren.driving.sgc.activities.use

/**
 * Passes the picked date string unchanged to the return car date view.
 */
internal class ReturnCarDateListener(private val activity: LongResentUseCarActivity) : Function1<String, Unit> {
    override fun invoke(date: String) {
        activity.mViewBinding.viewReturnCarDate.d(date)
    }
}
