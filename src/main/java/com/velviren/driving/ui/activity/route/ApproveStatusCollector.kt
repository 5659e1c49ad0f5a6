/*
 * Handles each Boolean? result from the change-request flow: only true counts, and then it shows a
 * toast, resets approveStatus to 0 on the activity's current record, redraws the route view and
 * posts the record on the bus.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.core.ext.ToastUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 申请变更结果收集器：成功时提示，重置审批状态，刷新路线视图并发送记录事件。
 */
class ApproveStatusCollector(
    private val activity: DrivingRouteDangerousBehaviorActivity,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        applyApproveStatus(value == true)
    }

    private fun applyApproveStatus(success: Boolean) {
        if (!success) return
        ToastUtils.show(activity, "您的变更申请已提交")
        // With no current record only the toast appears.
        activity.currentRecords?.let {
            it.approveStatus = 0
            activity.viewBinding.routeView.setRecord(it)
            RxNPBusUtils.post(it)
        }
    }
}
