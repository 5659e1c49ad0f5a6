/*
 * Requests Android runtime permissions through RxPermissions and delivers the outcome to a
 * callback, with a settings prompt once the user has permanently denied. Calling singleRequest or
 * detailedRequest stores an Observable in a field. The matching observe method then subscribes to
 * it, which reports the result. Each requestX helper runs both steps for one permission group from
 * PermissionConstants.Group. The observe method for a mode has nothing to subscribe to until that
 * mode's request method has run.
 */
package com.velviren.core.utils.tri.permission

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.velviren.driving.R
import com.app.core.utils.permission.constant.PermissionConstants
import shared.lib.strings.EncodedStrings
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

/**
 * 权限管理工具类
 * @param activity FragmentActivity，用于请求权限和显示设置对话框
 * @property detailedResult 保存详细权限请求结果的 Observable
 * @property booleanResult 保存权限请求结果的 Observable
 * 
 * 特点：
 * 1. 支持单次请求和详细请求两种模式
 * 2. 自动处理权限拒绝后的设置引导
 * 3. 提供便捷的权限请求方法来请求常见权限
 */
class ZMPermission(private val activity: FragmentActivity) {
    /**
     * Holds the combined Permission stream from the last detailedRequest call; a later call
     * replaces it, and it is independent of booleanResult.
     */
    private var detailedResult: Observable<Permission>? = null
    /**
     * Holds the Boolean stream from the last singleRequest call; RxPermissions emits true only
     * when every requested permission is granted.
     */
    private var booleanResult: Observable<Boolean>? = null

    /**
     * 请求多个权限并观察单个结果
     * @param permissions 要请求的权限数组
     * @return ZMPermission 实例
     */
    fun singleRequest(vararg permissions: String) = apply {
        // A fresh RxPermissions is built for each call, bound to the same activity.
        val rxPermissions = RxPermissions(activity)
        booleanResult = rxPermissions.request(*permissions)
    }

    /**
     * 请求多个权限并观察详细结果
     * @param permissions 要请求的权限数组
     * @return ZMPermission 实例
     */
    fun detailedRequest(vararg permissions: String) = apply {
        val rxPermissions = RxPermissions(activity)
        // requestEachCombined folds all permissions into one Permission: granted only if all are
        // granted, rationale flag set if any one still allows asking.
        detailedResult = rxPermissions.requestEachCombined(*permissions)
    }

    /**
     * Every requestX/requestXEachCombined pair below has this shape: the group's permission array
     * is spread into the vararg, then the result is observed in the matching mode.
     */
    fun requestCalendar(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.calendar()).observeSingleResult { result(it) }
    }

    fun requestCalendarEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.calendar()).observeDetailedResult { result(it) }
    }

    fun requestCamera(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.camera()).observeSingleResult { result(it) }
    }

    fun requestCameraEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.camera()).observeDetailedResult { result(it) }
    }

    fun requestContacts(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.contacts()).observeSingleResult { result(it) }
    }

    fun requestContactsEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.contacts()).observeDetailedResult { result(it) }
    }

    fun requestLocation(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.location()).observeSingleResult { result(it) }
    }

    fun requestLocationEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.location()).observeDetailedResult { result(it) }
    }

    fun requestMicrophone(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.microphone()).observeSingleResult { result(it) }
    }

    fun requestMicrophoneEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.microphone()).observeDetailedResult { result(it) }
    }

    fun requestPhone(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.phone()).observeSingleResult { result(it) }
    }

    fun requestPhoneEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.phone()).observeDetailedResult { result(it) }
    }

    fun requestSensors(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.sensors()).observeSingleResult { result(it) }
    }

    fun requestSensorsEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.sensors()).observeDetailedResult { result(it) }
    }

    fun requestSms(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.sms()).observeSingleResult { result(it) }
    }

    fun requestSmsEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.sms()).observeDetailedResult { result(it) }
    }

    fun requestStorage(
        result: (granted: Boolean) -> Unit,
    ) {
        singleRequest(*PermissionConstants.Group.storage()).observeSingleResult { result(it) }
    }

    fun requestStorageEachCombined(
        result: (permission: Permission) -> Unit,
    ) {
        detailedRequest(*PermissionConstants.Group.storage()).observeDetailedResult { result(it) }
    }

    /**
     * 观察权限请求的结果
     * @param result 权限请求的结果回调，返回授权结果
     */
    fun observeSingleResult(
        result: (granted: Boolean) -> Unit,
    ) {
        // Until singleRequest has set booleanResult, the null check skips subscribing and result
        // is not called.
        booleanResult?.subscribe { result(it) }
    }

    /**
     * 观察详细权限请求的结果
     * @param showSettingDialog 是否在权限被拒绝时显示设置引导
     * @param result 权限请求的结果回调，返回 Permission（granted, shouldShowRequestPermissionRationale）；显示设置对话框时不回调
     * grand = true, show = false：表示权限已授予，不用再次请求，并且之前也不存在被拒绝的情况
     * grand = true, show = true：表示权限被手动授予，不用再次请求，但是之前权限被拒绝了
     * grand = false, show = false：表示权限未授予，且关闭对话框，勾选了不在提醒的情况下拒绝授权
     * grand = false, show = true：表示权限未授予，但是下次询问
     */
    fun observeDetailedResult(
        showSettingDialog: Boolean = true,
        result: (Permission) -> Unit,
    ) {
        detailedResult?.subscribe {
            // For example, a camera request denied with "don't ask again" gives granted=false and
            // rationale=false, so the dialog opens and result is skipped. A plain denial gives
            // rationale=true, so result receives it. Passing showSettingDialog=false sends every
            // outcome to result.
            if (showSettingDialog && !it.granted && !it.shouldShowRequestPermissionRationale) { //权限被拒绝，且不在提醒，显示设置对话框
                showSettingsDialog()
            } else {
                result(it)
            }
        }
    }

    /**
     * 显示设置引导对话框
     */
    private fun showSettingsDialog() {
        // The dialog offers no way to report back to the caller, so the result callback is not
        // invoked on this path.
        AlertDialog.Builder(activity)
            .setTitle(R.string.view_tip_title)
            .setMessage(R.string.view_setting_permission_msg)
            .setPositiveButton(R.string.view_to_setting) { dialog, _ ->
                openAppSettings()
                // Dismissal happens after startActivity has been issued, so the dialog closes
                // whether or not the target screen opens.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.view_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * 打开应用设置页面
     */
    private fun openAppSettings() {
        val intent = Intent()
        // NEW_TASK launches the target activity in a new task instead of on top of the current
        // activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The action and the URI scheme below both come from EncodedStrings.decode.
        intent.action = EncodedStrings.decode("")
        // The app's own package name is the scheme-specific part, with no fragment.
        intent.data = Uri.fromParts(EncodedStrings.decode(""), activity.packageName, null)
        activity.startActivity(intent)
    }

}
