package com.velviren.driving.ui.fragment

import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager
import app.driving.RiskRecorder

/**
 * Confirms the switch to work mode (1) from the personal or the company home.
 */
internal class SelectNormalAction private constructor(
    private val centerFragment: CenterFragment?,
    private val companyFragment: CompanyCenterFragment?,
) : () -> Unit {

    constructor(centerFragment: CenterFragment) : this(centerFragment, null)

    constructor(companyFragment: CompanyCenterFragment) : this(null, companyFragment)

    override fun invoke() {
        TagLogger.logValueDebug("select NORMAL")
        // The same mode value goes to preferences and to onModeChange, so keep the two in step.
        DrivingPreferences.drivingMode = 1
        val mainManager = MainManager
        val ncsManager: DrivingManager? = mainManager.drivingManager
        ncsManager?.onModeChange(1)
        mainManager.keepOffWorkMode = false
        // The switch point (reason 10) is recorded only outside a trip. The upload and refresh below always run.
        if (!mainManager.isTripStarted) {
            RiskRecorder.appendLocation(mainManager.gnsList, mainManager.lastLocation, forceUpload = true, reason = "10")
        }
        if (companyFragment != null) {
            ncsManager?.start()
            CompanyCenterFragment.centerViewModelOf(companyFragment)?.uploadAppStatus()
            companyFragment.updateModeView()
        } else {
            centerFragment?.centerViewModel?.uploadAppStatus()
            centerFragment?.binding?.topView?.updateModeState()
        }
    }
}
