package com.velviren.driving.sgc.activities.use

import com.velviren.core.ext.showToast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 权限请求回调
 */
class PermissionResultCallback(
    private val activity: CommonUseCarActivity, private val mode: Int, private val limit: Int
) : OnPermissionCallback {

    /**
     * A permanent denial shows the settings dialog. Any other denial only shows a toast.
     */
    override fun onDenied(permissions: MutableList<String>, permanentlyDenied: Boolean) {
        if (permanentlyDenied) {
            XXPermissions.showSettingsDialog(activity, permissions)
        } else {
            activity.showToast("获取权限失败")
        }
    }

    /**
     * The picker opens only when every permission is granted. A partial grant shows a toast and
     * opens nothing.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            activity.openImagePicker(activity.imageEngine, mode, limit)
        } else {
            activity.showToast("获取部分权限成功，但部分权限未正常授予")
        }
    }
}
