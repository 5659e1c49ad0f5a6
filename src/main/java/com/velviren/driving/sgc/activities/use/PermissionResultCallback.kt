/*
 * Handles the result of an XXPermissions request made before an image picker opens. Each public
 * constructor wraps one activity type's picker call in a closure. onGranted runs that closure only
 * when all requested permissions were granted, and a partial grant shows a toast. Permanent denial
 * opens the permission settings page, while any other denial shows a toast.
 */
package com.velviren.driving.sgc.activities.use

import android.app.Activity
import com.velviren.core.ext.showToast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 权限请求回调
 */
class PermissionResultCallback private constructor(
    private val activity: Activity, private val openPicker: () -> Unit
) : OnPermissionCallback {
    /**
     * The activity's imageEngine, type and maxImageNum are captured here and passed unchanged to
     * openImagePicker.
     */
    constructor(activity: CommonUseCarActivity, type: Int, maxImageNum: Int) :
        this(activity, { activity.openImagePicker(activity.imageEngine, type, maxImageNum) })

    // The gallery opens for the slot and count given here (LongResentUseCarActivity's form).
    constructor(activity: LongResentUseCarActivity, type: Int, maxNum: Int) :
        this(activity, { activity.selectPictures(activity.imageEngine, type, maxNum) })

    override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        if (permanentlyDenied) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取权限失败")
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            openPicker()
        } else {
            activity.showToast("获取部分权限成功，但部分权限未正常授予")
        }
    }
}
