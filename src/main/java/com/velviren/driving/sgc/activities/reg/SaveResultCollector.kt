/*
 * Handles each save result for PlatformCommonCarRegActivity: dismissPD always runs, and only a
 * true result posts a bus event, shows a toast and finishes the activity.
 */
package com.velviren.driving.sgc.activities.reg

import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.velviren.core.ext.ToastUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

class SaveResultCollector(private val activity: PlatformCommonCarRegActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onSaveFinished(value)
    }

    private fun onSaveFinished(success: Boolean) {
        activity.dismissPD()
        // On false the activity stays open and no message is shown.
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
