package com.velviren.driving.sgc.activities.reg

import com.velviren.core.ext.ToastUtils
import pd.c
import pd.v_2

class PermissionResultCallback(
    private val activity: PlatformResentCarRegActivity,
    private val maxCount: Int,
    private val pickMode: Int,
) : c {

    override fun b(permissions: List<String>, allGranted: Boolean) {
        // The picker opens only when allGranted is true; maxCount and pickMode pass through
        // unchanged.
        if (allGranted) {
            activity.openImagePicker(activity.imageEngine, maxCount, pickMode)
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }

    override fun a(permissions: List<String>, doNotAskAgain: Boolean) {
        // When doNotAskAgain is set, the list goes to v_2.y and no toast is shown.
        if (doNotAskAgain) {
            v_2.y(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }
}
