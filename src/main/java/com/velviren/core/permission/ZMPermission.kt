/*
 * Requests groups of runtime permissions for a FragmentActivity through two flows: a Boolean one
 * and a combined one. Each request method first stores a request object built by d_2 from a
 * PermissionConstants group, then hands the caller's callback to that stored object through i6.
 * The two nullable fields keep only the latest request of each kind, so a with call must come
 * before the matching observe call. The combined flow can show a dialog in place of the callback,
 * offering a button that starts the intent from openAppSettings.
 */
package com.velviren.core.permission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import f.h0.a.b_2
import f.h0.a.d_2
import g.a.b1.b.g0
import com.velviren.driving.R
import lib.common.base.permission.PermissionConstants
import shared.lib.strings.EncodedStrings

/**
 * The activity is the context for the dialog and the settings intent, and the argument given to
 * d_2.
 */
class ZMPermission(private val activity: FragmentActivity) {
    /**
     * Holds the latest request from withBooleanPermissions; it stays null until that call, and
     * while it is null observeResult does nothing.
     */
    private var booleanRequest: g0<Boolean>? = null

    private fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    private fun notifyResult(callback: (Boolean) -> Unit, b: Boolean) {
        callback(b)
    }

    fun observeResult(callback: (Boolean) -> Unit) {
        // Passes i6 a lambda that forwards the Boolean to callback; if no request has been stored,
        // the callback is never invoked.
        booleanRequest?.i6 { granted -> notifyResult(callback, granted) }
    }

    fun observeCombinedResult(
        showSettingDialog: Boolean = true, callback: (b_2) -> Unit
    ) {
        // showSettingDialog defaults to true, so callers who omit it may get the dialog instead of
        // a callback.
        permissionRequest?.i6 { result ->
            handleCombinedResult(showSettingDialog, this, callback, result)
        }
    }

    private fun handleCombinedResult(
        showSettingDialog: Boolean,
        permission: ZMPermission,
        callback: (b_2) -> Unit,
        it: b_2
    ) {
        // Example: with the flag true and the result's b and c both false, the dialog appears and
        // callback is never called; if b or c is true, or the flag is false, callback receives the
        // result unchanged.
        if (showSettingDialog && !it.b && !it.c) {
            // 用户拒绝了权限且不再询问，提示去设置
            permission.showSettingDialog()
        } else {
            callback(it)
        }
    }

    /**
     * 跳转到应用系统设置页
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Action and URI scheme both come from EncodedStrings; the URI puts the activity's package
        // name in the scheme-specific part, with no fragment.
        intent.action = EncodedStrings.decode("")
        intent.data = Uri.fromParts(EncodedStrings.decode(""), activity.packageName, null)
        // startActivity throws ActivityNotFoundException when no activity resolves the intent.
        activity.startActivity(intent)
    }

    private fun showSettingDialog() {
        // Both buttons close the dialog; only the positive one starts the intent first.
        AlertDialog.Builder(activity).setTitle(R.string.view_tip_title)
            .setMessage(R.string.view_setting_permission_msg)
            .setPositiveButton(R.string.view_to_setting) { di, which ->
                openAppSettings()
                di.dismiss()
            }.setNegativeButton(R.string.view_cancel) { di, which ->
                dismissDialog(di, which)
            }.create().show()

    }


    /**
     * 申请一组权限，结果以布尔值回调。
     */
    fun withBooleanPermissions(vararg permissions: String): ZMPermission {
        // Replaces any earlier Boolean request; returning this lets observeResult be chained on
        // the same instance.
        booleanRequest = d_2(activity).q(*permissions)
        return this
    }

    fun requestCalendar(callback: (Boolean) -> Unit) {
        // Each requestX method with a Boolean callback follows this pattern: store the group's
        // request, then observe it.
        withBooleanPermissions(
            *PermissionConstants.Group.calendar()
        ).observeResult(callback)
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestCalendarEachCombined(callback: (b_2) -> Unit) {
        // The combined variants keep the default flag, so their callback is skipped when the
        // dialog is shown.
        withCombinedPermissions(
            *PermissionConstants.Group.calendar()
        ).observeCombinedResult { callback(it) }
    }

    fun requestCamera(callback: (Boolean) -> Unit) {
        withBooleanPermissions(*PermissionConstants.Group.camera()).observeResult(callback)
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestCameraEachCombined(callback: (b_2) -> Unit) {
        withCombinedPermissions(*PermissionConstants.Group.camera()).observeCombinedResult {
            callback(it)
        }
    }

    fun requestContacts(callback: (Boolean) -> Unit) {
        withBooleanPermissions(
            *PermissionConstants.Group.contacts()
        ).observeResult(callback
        )
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestContactsEachCombined(callback: (b_2) -> Unit) {
        withCombinedPermissions(
            *PermissionConstants.Group.contacts()
        ).observeCombinedResult { callback(it) }
    }

    /**
     * 复合权限的授权。
     */
    fun withCombinedPermissions(vararg permissions: String): ZMPermission {
        // Replaces any earlier combined request, independently of booleanRequest.
        permissionRequest = d_2(activity).s(*permissions)
        return this
    }

    /**
     * Declared after its users, which Kotlin allows for class properties; null until
     * withCombinedPermissions runs.
     */
    private var permissionRequest: g0<b_2>? = null

    fun requestLocation(callback: (Boolean) -> Unit) {
        withBooleanPermissions(
            *PermissionConstants.Group.location()
        ).observeResult(callback)
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestLocationEachCombined(callback: (b_2) -> Unit) {
        withCombinedPermissions(
            *PermissionConstants.Group.location()
        ).observeCombinedResult { callback(it) }
    }

    fun requestMicrophone(callback: (Boolean) -> Unit) {
        // Microphone group through the Boolean flow; the callback gets one value for the whole
        // group.
        withBooleanPermissions(*PermissionConstants.Group.microphone()).observeResult(callback)
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestMicrophoneEachCombined(callback: (b_2) -> Unit) {
        withCombinedPermissions(
            *PermissionConstants.Group.microphone()
        ).observeCombinedResult { callback(it) }
    }

    fun requestPhone(callback: (Boolean) -> Unit) {
        withBooleanPermissions(
            *PermissionConstants.Group.phone()
        ).observeResult(callback)
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestPhoneEachCombined(callback: (b_2) -> Unit) {
        withCombinedPermissions(
            *PermissionConstants.Group.phone()
        ).observeCombinedResult { callback(it) }
    }

    fun requestSensors(callback: (Boolean) -> Unit) {
        withBooleanPermissions(
            *PermissionConstants.Group.sensors()
        ).observeResult(callback)
    }

    /**
     * 获取每一个注册的对象的权限状态。
     */
    fun requestSensorsEachCombined(callback: (b_2) -> Unit) {
        withCombinedPermissions(
            *PermissionConstants.Group.sensors()
        ).observeCombinedResult { callback(it) }
    }

    fun requestSms(callback: (Boolean) -> Unit) {
        withBooleanPermissions(
            *PermissionConstants.Group.sms()
        ).observeResult(callback)
    }

    /**
     * 短信权限组：
     */
    fun requestSmsEachCombined(callback: (b_2) -> Unit) {
        // Each call rebuilds the request, so calling twice creates two requests, each with its own
        // callback.
        withCombinedPermissions(
            *PermissionConstants.Group.sms()
        ).observeCombinedResult { callback(it) }
    }

    /**
     * 储存权限组
     */
    fun requestStorage(callback: (Boolean) -> Unit) {
        withBooleanPermissions(
            *PermissionConstants.Group.storage()
        ).observeResult(callback)
    }

    /**
     * 储存权限组
     */
    fun requestStorageEachCombined(callback: (b_2) -> Unit) {
        // Storage group through the combined flow, with the same dialog rule as the other combined
        // variants.
        withCombinedPermissions(
            *PermissionConstants.Group.storage()
        ).observeCombinedResult { callback(it) }
    }
}
