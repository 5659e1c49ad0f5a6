/*
 * Handles the two dialog buttons, where only confirm acts by forwarding to the activity's
 * location-permission request and cancel is ignored.
 */
package com.velviren.driving.sgc.activities.use

import app.listener.DecisionListener

/**
 * 对话框的监听,确认后调用 requestLocationPermission
 */
class ExitDialogListener(private val activity: RRAWayPositionActivity) :
    DecisionListener {

    //Overrides
    override fun onCancel() {

    }

    override fun onConfirm() {
        activity.requestLocationPermission()
    }

}
