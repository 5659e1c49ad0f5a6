/*
 * Refreshes the bottom navigation bar on each user info update, then takes one branch: it opens
 * CompanyPrivacyActivity for an unagreed privacy flag, prompts a non-VIP user to set a nickname,
 * or shows a VIP or trial user a one-time reward tips dialog.
 */
package com.velviren.driving.ui.activity

import android.content.Intent
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.comm.dialog.VipTipsDialog
import com.velviren.driving.ui.activity.common.CompanyPrivacyActivity
import app.driving.prefs.DrivingPreferences
import app.driving.prefs.DrivingGuidePrefs
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val activity: MainNavActivity) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        val nickName = value?.nickName
        val loginName = value?.loginName
        activity.viewBinding.bottomNavigationBar.refreshVisibility()
        // This is checked first, so the privacy screen overrides the other branches; a null value
        // falls through to the VIP check.
        if (value != null && value.privacy == 1 && !DrivingGuidePrefs.isPrivacyAgreed()) {
            activity.startActivity(Intent(activity, CompanyPrivacyActivity::class.java))
        } else if (!MainManager.isVipOrTrial()) {
            // The nickname was never changed from the login name
            if (nickName == loginName) {
                // With a null value both names are null and therefore equal, so the prompt still
                // runs.
                activity.promptSetNickname()
            }
        } else {
            if (value != null && value.userConfig?.vipRewardTips == 0) {
                if ((value.rewardDays ?: 0) > 0) {
                    // The flag is set before the dialog is shown, so later emissions skip the
                    // dialog.
                    if (!DrivingPreferences.vipTipsShown) {
                        DrivingPreferences.vipTipsShown = true
                        VipTipsDialog.newInstance(
                            "恭喜您",
                            "获得星途行车" + value.rewardDays + "日会员体验",
                            "知道了",
                            1
                        ).show(activity.supportFragmentManager, "VipTipsDialog")
                    }
                }
            }
        }
    }
}
