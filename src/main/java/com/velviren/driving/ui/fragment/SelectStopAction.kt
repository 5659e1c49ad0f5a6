package com.velviren.driving.ui.fragment

import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager
import app.driving.RiskRecorder

/**
 * Confirms the switch to the off-work mode (2) from the personal or the company home.
 */
internal class SelectStopAction private constructor(
    private val centerFragment: CenterFragment?,
    private val companyFragment: CompanyCenterFragment?,
) : () -> Unit {

    constructor(centerFragment: CenterFragment) : this(centerFragment, null)

    constructor(companyFragment: CompanyCenterFragment) : this(null, companyFragment)

    override fun invoke() {
        TagLogger.logValueDebug("select STOP")
        // Mode 2 is written to preferences and passed to onModeChange. Unlike the normal action, keepOffWorkMode is not
        // set here.
        DrivingPreferences.drivingMode = 2
        val mainManager = MainManager
        val ncsManager: DrivingManager? = mainManager.drivingManager
        ncsManager?.onModeChange(2)
        if (!mainManager.isTripStarted) {
            RiskRecorder.appendLocation(mainManager.gnsList, mainManager.lastLocation, forceUpload = true, reason = "13")
        }
        // Runs even when there is no driving manager.
        if (companyFragment != null) {
            ncsManager?.onModeChange(2)
            CompanyCenterFragment.centerViewModelOf(companyFragment)?.uploadAppStatus()
            companyFragment.updateModeView()
        } else {
            centerFragment?.centerViewModel?.uploadAppStatus()
            centerFragment?.binding?.topView?.updateModeState()
        }
    }
}
