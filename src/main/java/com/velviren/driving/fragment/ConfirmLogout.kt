/*
 * Suspends while a confirm dialog is shown on the child fragment manager, then requests logout
 * from the app view model only when the result is true.
 */
package com.velviren.driving.fragment

import com.velviren.driving.comm.dialog.CommonDialogFragment

suspend fun MeFragment.confirmLogout() {
    val result = CommonDialogFragment.confirm(childFragmentManager) { _, _, _ ->
    }
    if (result) {
        mAppViewModel.requestLogout()
    }
}
