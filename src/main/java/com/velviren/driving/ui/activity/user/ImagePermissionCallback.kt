/*
 * Routes a permission request result for PersonalInfoActivity: only a full grant opens the image
 * picker with the activity's imageEngine, while partial grants and ordinary denials show a toast.
 */
package com.velviren.driving.ui.activity.user

import com.velviren.core.ext.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class ImagePermissionCallback(private val activity: PersonalInfoActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // onGranted also fires for partial grants, so allGranted decides whether the picker may
        // open.
        if (allGranted) {
            activity.openImagePicker(activity.imageEngine)
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // With doNotAskAgain set, the permissions go to XXPermissions.startPermissionActivity
        // instead of a toast.
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }
}
