/*
 * On a true result, copies the activity's routeState into the current record's type, then redraws
 * the route view and posts the record on the bus; false and null change nothing.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 路线记录状态收集器：成功时写入记录类型，刷新路线视图并发送记录事件。
 */
class RouteRecordCollector(
    private val activity: DrivingRouteDangerousBehaviorActivity,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        applyRecordUpdate(value == true)
    }

    private fun applyRecordUpdate(success: Boolean) {
        if (!success) return
        val currentRecord = activity.currentRecords
        val requestType = activity.routeState
        // A routeState of -1 leaves the record's existing type unchanged.
        if (currentRecord != null && requestType != -1) {
            currentRecord.type = requestType
        }
        // A null record stops here. Example: with routeState 2 and a record present, type becomes
        // 2, then the view and bus see it.
        val record = activity.currentRecords ?: return
        activity.viewBinding.routeView.setRecord(record)
        RxNPBusUtils.post(record)
    }
}
