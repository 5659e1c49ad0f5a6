package com.velviren.driving.manager

import androidx.fragment.app.FragmentManager
import com.velviren.driving.comm.dialog.VipTipsDialog

object VipDialogHelper {
    /**
     * Shows a VipTipsDialog telling the user they are not a paid member, under the tag
     * "VipTipsDialog".
     */
    fun showVipTips(supportFragmentManager: FragmentManager) {
        VipTipsDialog
            .newInstance(
                "很遗憾",
                "您还不是付费会员，请开通会员。"
            )
            .showDialog(supportFragmentManager, "VipTipsDialog")
    }
}
