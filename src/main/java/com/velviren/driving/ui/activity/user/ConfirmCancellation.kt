package com.velviren.driving.ui.activity.user

import com.velviren.driving.comm.dialog.CommonDialogFragment

@Suppress("UNUSED")
internal suspend fun PersonalInfoActivity.confirmCancellation() = run {
    // Sets the dialog title, then calls cancellation only if showAwait returns true.
    if (
        CommonDialogFragment.showAwait(
            supportFragmentManager
        ) { tvTitle, _, _ ->
            tvTitle.text = "确定注销当前账号"
        }
    ) {
        showPD()
        userViewModel.cancellation()
    }
}
