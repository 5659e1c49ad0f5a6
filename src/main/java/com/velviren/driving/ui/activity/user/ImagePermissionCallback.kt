package com.velviren.driving.ui.activity.user

import com.velviren.core.ext.ToastUtils
import pd.c
import pd.v_2

class ImagePermissionCallback(private val activity: PersonalInfoActivity) : c {
    override fun b(permissions: List<String>, allGranted: Boolean) {
        // The picker opens only if every permission was granted. A partial grant only shows a
        // toast.
        if (allGranted) {
            activity.openImagePicker(activity.getImageEngine())
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }

    override fun a(permissions: List<String>, doNotAskAgain: Boolean) {
        // With doNotAskAgain set, the permissions go to v_2.y instead of a toast.
        if (doNotAskAgain) {
            v_2.y(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }
}
