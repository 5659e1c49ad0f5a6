/*
 * Handles the outcome of a permission request for InspectionActivity, and starts the camera and
 * location only after a full grant.
 */
package com.velviren.driving.ui.activity.inspect

import com.velviren.core.ext.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

internal class PermissionRequestCallback(
    private val activity: InspectionActivity
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, permanent: Boolean) {
        // A permanent denial cannot be asked again in-app, so the user is sent to the permission
        // settings screen instead.
        if (permanent) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }

    override fun onGranted(permissions: List<String>, granted: Boolean) {
        // The camera opens before location starts, and only when every requested permission was
        // granted.
        if (granted) {
            activity.openCamera()
            activity.startLocationIfNeeded()
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }
}
