/*
 * Feeds the view model's inspection flow into an InspectionListCollector.
 */
package com.velviren.driving.ui.activity.inspect

internal suspend fun collectInspectionList(inspection: InspectionActivity) {
    inspection.inspectionViewModel.inspectionChannel.flow.collect(InspectionListCollector(inspection))
}
