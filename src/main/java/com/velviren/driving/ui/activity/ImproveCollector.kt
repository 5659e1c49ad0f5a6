/*
 * Takes improve-check results from a flow and queues an ImproveDialog through DialogManager on the
 * activity's fragment manager, but only for types 1 to 6 that differ from the last stored type.
 */
package com.velviren.driving.ui.activity

import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.net.driving.bean.CheckImprove
import com.velviren.driving.comm.dialog.ImproveDialog
import com.velviren.driving.manager.DialogManager
import kotlinx.coroutines.flow.FlowCollector

class ImproveCollector(private val activity: MainNavActivity) : FlowCollector<CheckImprove?> {
    override suspend fun emit(value: CheckImprove?) {
        if (value != null) {
            // A null type becomes 0, which the check below rejects, so no dialog is shown.
            val type = value.type ?: 0
            val subType = value.subType
            if (listOf(1, 2, 3, 4, 5, 6).contains(type)) {
                // Each improve type is shown only once in a row
                if (DrivingPreferences.showImproveType != type) {
                    // The type is stored before enqueueing, so emitting 3 then 3 queues one
                    // dialog, while 3, 4, 3 queues three.
                    DrivingPreferences.showImproveType = type
                    val manager = DialogManager.getInstance()
                    val dialog = ImproveDialog.newInstance(type, subType)
                    manager.enqueue(dialog, 1, activity.supportFragmentManager, "ImproveDialog")
                }
            }
        }
    }
}
