package com.velviren.driving.sgc.activities.auth

import com.velviren.core.ext.ToastUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

/**
 * chooseType and maxCount go unchanged to openImagePicker once every permission is granted.
 */
class PermissionCallback(private val activity: PlatformAuthActivity,
                         private val chooseType: Int,
                         private val maxCount: Int,) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, deniedForever: Boolean) {
        // A permanent denial goes to XXPermissions.startPermissionActivity; other denials only
        // show a toast.
        if (deniedForever) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant never opens the picker, only shows a toast.
        if (allGranted) {
            //打开图片选取器
            activity.openImagePicker(activity.imageEngine,
                chooseType,  maxCount)
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }
}
