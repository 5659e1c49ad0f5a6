/*
 * Validates an entered name, then shows progress and requests the profile update.
 */
package com.velviren.driving.ui.activity.user

import android.text.TextUtils
import app.listener.StringCallbackListener
import com.velviren.core.ext.ToastUtils

internal class NameInputListener(
    private val activity: PersonalInfoActivity,
) : StringCallbackListener {
    override fun onStringValue(userName: String) {
        // Length is checked first, so a 9-character name gets the length toast, while an empty one
        // reaches the second check.
        if (userName.length > 8) {
            ToastUtils.show(activity, "姓名不能超过8个字")
        } else if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(activity, "请输入姓名")
        } else {
            activity.pendingNickName = userName
            activity.showPD()
            activity.userViewModel.requestUpdateInfo(userName)
        }
    }
}
