/*
 * Reacts to each vehicle update result emitted to it. The progress dialog is always closed first;
 * a true result then posts an application event, shows a toast and finishes the activity.
 */
package com.velviren.driving.sgc.activities.reg

import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.velviren.core.ext.ToastUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

class UpdateResultCollector<T> internal constructor(
    private val activity: PlatformResentCarRegActivity,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Every emitted value must be a Boolean; any other type throws ClassCastException here.
        onUpdateResult(value as Boolean)
    }

    private fun onUpdateResult(success: Boolean) {
        activity.dismissPD()
        // A false result only closes the dialog and leaves the activity open.
        if (success) {
            RxNPBusUtils.post(RxApplicationEvent().apply {
                type = 1001
                status = true
            })
            ToastUtils.showToast(activity, "修改成功")
            activity.finish()
        }
    }
}
