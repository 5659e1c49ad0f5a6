package com.velviren.driving.ui.activity.user

import com.velviren.driving.comm.dialog.CommonDialogFragment

@Suppress("UNUSED")
internal suspend fun PersonalInfoActivity.confirmCancellation() = run {
    // Sets the dialog title, then calls cancellation only if show4 returns true.
    if (
        CommonDialogFragment.show4(
            supportFragmentManager
        ) { tvTitle, _, _ ->
            tvTitle.text = "确定注销当前账号"
        }
    ) {
        showPD()
        userViewModel.cancellation()
    }
}
