/*
 * Receives the XXPermissions result for picking images and opens the activity's picture selector
 * with the type and count given at construction, but only when every requested permission is
 * granted. A partial grant or an ordinary denial only shows a toast, and the selector stays
 * closed.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.core.ext.ToastUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

/**
 * 处理选择图片权限返回
 */
class PermissionResultHandler(
    private val activity: ShortResentUseCarActivity,
    private val type: Int,
    private val count: Int
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            activity.openPictureSelector(activity.imageEngine, type, count)
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }

    /**
     * doNotAskAgain hands off to XXPermissions.startPermissionActivity; otherwise only a failure
     * toast is shown.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }
}
