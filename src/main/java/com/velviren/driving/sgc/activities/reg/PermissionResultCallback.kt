/*
 * Turns an XXPermissions result into one action. It opens the picker only when every permission is
 * granted. A denial marked doNotAskAgain goes to startPermissionActivity. Any other denial, or a
 * partial grant, only shows a toast.
 */
package com.velviren.driving.sgc.activities.reg

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velviren.core.ext.ToastUtils

/**
 * 权限申请 结果回调处理, for both car registration forms: [openPicker] opens the form's picker.
 */
class PermissionResultCallback private constructor(
    private val activity: Activity,
    private val openPicker: () -> Unit
) : OnPermissionCallback {
    /**
     * The lambda reads activity.imageEngine only when onGranted calls it, not when the callback is
     * built.
     */
    constructor(activity: PlatformCommonCarRegActivity, pickType: Int, maxCount: Int) :
        this(activity, { activity.openPictureSelector(activity.imageEngine, pickType, maxCount) })

    // type and maxNum pass through unchanged.
    constructor(activity: PlatformResentCarRegActivity, type: Int, maxNum: Int) :
        this(activity, { activity.openImagePicker(activity.mImageEngine, type, maxNum) })

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant never opens the picker, even if the needed permissions were among those
        // granted.
        if (allGranted) {
            openPicker()
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }
}
