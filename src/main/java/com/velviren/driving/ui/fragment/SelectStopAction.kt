package com.velviren.driving.ui.fragment

import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager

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
        // Mode 2 is written to preferences and passed to u0. Unlike the normal action, B4 is not
        // called here.
        DrivingPreferences.drivingMode = 2
        val mainManager = MainManager
        val ncsManager: DrivingManager? = mainManager.drivingManager
        ncsManager?.onModeChange(2)
        if (!mainManager.isTripStarted) {
            // the third argument is left at its default
            ncsManager?.T(mainManager.E0(), true, type = 13)
        }
        // Runs even when m0 returned null and u0 and T were skipped.
        if (companyFragment != null) {
            ncsManager?.Q0()
            CompanyCenterFragment.centerViewModelOf(companyFragment)?.uploadAppStatus()
            companyFragment.updateModeView()
        } else {
            centerFragment?.centerViewModel?.uploadAppStatus()
            centerFragment?.binding?.topView?.updateModeState()
        }
    }
}
