package com.velviren.driving.sgc.activities.reg

import com.velviren.core.ext.ToastUtils

import pd.PermissionCallback
import pd.PermissionUtils

/**
 * 权限申请 结果回调处理
 */
class PermissionResultCallback(
    private val activity: PlatformCommonCarRegActivity,
    private val maxSelectNum: Int,
    private val selectMode: Int
) : PermissionCallback {
    /**
     * With doNotAskAgain set, the user is sent to the permission screen; otherwise only a toast
     * appears.
     */
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            PermissionUtils.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils.showToast(activity, "获取权限失败")
        }
    }

    /**
     * The picker opens only when every requested permission was granted.
     */
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            activity.openPictureSelector(activity.imageEngine, maxSelectNum, selectMode)
        } else {
            ToastUtils.showToast(activity, "获取部分权限成功，但部分权限未正常授予")
        }
    }
}
