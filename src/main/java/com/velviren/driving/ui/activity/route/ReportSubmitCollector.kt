/*
 * Handles each Boolean? report result by closing the activity's progress dialog and showing a
 * success toast only for true.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.core.ext.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上报结果收集器：关闭进度弹窗、成功提示
 */
class ReportSubmitCollector(
    private val activity: DrivingRouteDangerousBehaviorActivity,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        handleReportResult(value == true)
    }

    private fun handleReportResult(success: Boolean) {
        // The dialog closes for every emission, including false and null.
        activity.dismissPD()
        if (success) {
            ToastUtils.show(activity, "已收到您的申诉，我们会尽快处理")
        }
    }
}
