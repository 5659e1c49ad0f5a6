package com.velviren.driving.ui.fragment

import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager

internal class SelectStopAction(private val centerFragment: CompanyCenterFragment) : () -> Unit {

    override fun invoke() {
        TagLogger.logValueDebug("select STOP")
        // Writes mode 2; unlike SelectNormalAction, B4 is not called.
        DrivingPreferences.setDrivingMode(2)
        // A null manager skips only its own calls, not the upload or view update.
        val manager = MainManager.m0()
        manager?.u0(2)
        if (!MainManager.A3()) {
            manager?.T(
                MainManager.E0(),
                regeisterFlag = true,
                analyticsAction = 13
            )
        }
        manager?.Q0()
        CompanyCenterFragment.centerViewModelOf(centerFragment)?.uploadAppStatus()
        centerFragment.updateModeView()
    }
}
