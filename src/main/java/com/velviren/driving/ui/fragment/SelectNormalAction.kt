package com.velviren.driving.ui.fragment

import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager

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
        // The same mode value goes to preferences and to u0, so keep the two in step.
        DrivingPreferences.drivingMode = 1
        val mainManager = MainManager
        val ncsManager: DrivingManager? = mainManager.drivingManager
        ncsManager?.onModeChange(1)
        mainManager.keepOffWorkMode = false
        // T runs only when A3 is false. The upload and refresh below always run.
        if (!mainManager.isTripStarted) {
            // the third argument is left at its default
            ncsManager?.T(mainManager.D0(), true, type = 10)
        }
        if (companyFragment != null) {
            ncsManager?.M0()
            CompanyCenterFragment.centerViewModelOf(companyFragment)?.uploadAppStatus()
            companyFragment.updateModeView()
        } else {
            centerFragment?.centerViewModel?.uploadAppStatus()
            centerFragment?.binding?.topView?.updateModeState()
        }
    }
}
