package com.velviren.driving.ui.fragment

import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager

internal class SelectNormalAction(private val centerFragment: CompanyCenterFragment) : () -> Unit {

    override fun invoke() {
        TagLogger.logValueDebug("select NORMAL")
        // Mode 1 is the value written here, against 2 in SelectStopAction.
        DrivingPreferences.setDrivingMode(1)
        // If m0 returns null, only the manager calls are skipped; the upload and view update still
        // run.
        val manager = MainManager.m0()
        manager?.u0(1)
        MainManager.B4(false)
        if (!MainManager.A3()) {
            manager?.T(
                MainManager.D0(),
                regeisterFlag = true,
                analyticsAction = 10
            )
        }
        manager?.M0()
        CompanyCenterFragment.centerViewModelOf(centerFragment)?.uploadAppStatus()
        centerFragment.updateModeView()
    }
}
