package com.velviren.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.velviren.core.CoreApp
import com.velviren.driving.R

/**
 * Where the app sends its user to fix what keeps trips from being recorded, and where it gets a
 * new version: the permission screen, and the download page (the setting app_download_url), which
 * the trip share QR code carries as well.
 */
class PermissionGuide private constructor() {

    companion object {
        private val INSTANCE = PermissionGuide()
        private const val PERMISSION_SCREEN = "com.velviren.driving.ui.activity.common.DrivingPermissionActivity"

        @JvmStatic
        fun getInstance(): PermissionGuide = INSTANCE
    }

    /** Opens the permission screen; from a push (no activity) it starts in a new task. */
    fun open(context: Context) {
        val intent = Intent().setClassName(context, PERMISSION_SCREEN)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the download page of the new version in the browser. */
    fun startUpdate(context: Context?) {
        val from = context ?: CoreApp.CONTEXT
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getQrCodeContent()))
        if (from !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    fun getQrCodeContent(): String = CoreApp.CONTEXT.getString(R.string.app_download_url)
}
