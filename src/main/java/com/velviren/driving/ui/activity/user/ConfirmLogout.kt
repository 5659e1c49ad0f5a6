package com.velviren.driving.ui.activity.user

import com.velviren.driving.comm.dialog.CommonDialogFragment

/**
 * Runs showPD and requestLogout only when showAwait returns true.
 */
@Suppress("UNUSED")
internal suspend fun PersonalInfoActivity.confirmLogout() = run {
    if (
        CommonDialogFragment.showAwait(
            supportFragmentManager
        ) { _, _, _ -> }
    ) {
        showPD()
        userViewModel.requestLogout()
    }
}
