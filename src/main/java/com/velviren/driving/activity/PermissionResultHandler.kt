/*
 * Turns the permission request outcome into the next step for SuggestionActivity: a full grant
 * opens its gallery, a partial grant or plain denial shows a toast, and a permanent denial sends
 * the user to the app settings page.
 */
package com.velviren.driving.activity

import com.velviren.core.ext.ToastUtils
import permission.PermissionResultListener
import permission.Permissions

class PermissionResultHandler(private val activity: SuggestionActivity) : PermissionResultListener {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            // Uses the activity's lazily created mImageEngine, not the engine held by its click
            // listeners.
            activity.openGallery3(activity.mImageEngine)
        } else {
            // 显示部分权限已授予的提示
            ToastUtils.show(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // 权限被拒绝后的处理
        // 如果是被永久拒绝就跳转到应用权限系统设置页面
        if (doNotAskAgain) {
            Permissions.openAppSettings(activity, permissions)
        } else {
            ToastUtils.show(activity, "获取权限失败")
        }
    }
}
