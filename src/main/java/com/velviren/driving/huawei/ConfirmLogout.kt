/*
 * Suspends on a confirmation dialog and asks the user view model to log out once confirmed.
 */
package com.velviren.driving.huawei

import com.velviren.driving.comm.dialog.CommonDialogFragment

/**
 * 弹出确认对话框，用户确认后请求退出登录。
 */
internal suspend fun MeMewFragment.confirmLogout() {
    val ok = CommonDialogFragment.showAwait(
        childFragmentManager,
        callback = { _, _, _ -> }
    )
    // Any result other than true skips the logout request.
    if (ok) {
        userViewModel.requestLogout()
    }
}
