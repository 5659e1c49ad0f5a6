/*
 * Answers yes/no questions about runtime permissions, location providers and battery optimisation,
 * and opens system settings pages. Each check either compares checkSelfPermission with
 * PERMISSION_GRANTED through granted, or asks a system service and returns false when that service
 * cannot be obtained. Version-gated checks return true on releases older than the one that added
 * the permission. Every settings opener ends in open, and the object keeps no state, so calls can
 * come in any order.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.velviren.core.CoreApp

/**
 * The permission and system-setting checks of the permission screens (location, background location, activity
 * recognition, phone state, bluetooth, notifications, battery optimisation, GPS), and the settings pages they open.
 */
object LocationPermissionHelper {
    const val HMS_ACTIVITY_RECOGNITION = "com.huawei.hms.permission.ACTIVITY_RECOGNITION"

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasLocationPermission(context: Context) = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Needs both fine and coarse location, while hasLocationPermission checks fine alone.
     */
    fun hasLocationPermissions(context: Context) =
        hasLocationPermission(context) && granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Android releases below 10 (Q) have no separate background permission, so the check passes
     * there.
     */
    fun hasBackgroundLocationPermission(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
        granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    fun hasActivityRecognitionPermission(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
        granted(context, Manifest.permission.ACTIVITY_RECOGNITION)

    fun hasHmsActivityRecognitionPermission(context: Context) = granted(context, HMS_ACTIVITY_RECOGNITION)

    fun hasPhoneStatePermission(context: Context) = granted(context, Manifest.permission.READ_PHONE_STATE)

    /**
     * BLUETOOTH_CONNECT exists from Android 12 (S) on, so older releases report true.
     */
    fun hasBluetoothPermission(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        granted(context, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Reflects the app's notification switch rather than a runtime grant, and the default context
     * lets callers without one ask.
     */
    fun hasNotificationPermission(context: Context = CoreApp.CONTEXT) =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * True when either GPS or network location is on, whereas isGpsOpen demands GPS itself.
     */
    fun isLocationServiceEnabled(context: Context = CoreApp.CONTEXT): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun isGpsOpen(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val manager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return manager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** The app's page in the system settings. */
    fun openAppSettings(context: Context) = open(
        context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
    )

    fun openSettings(context: Context) = openAppSettings(context)

    fun openPermissionSettings(context: Context) = openAppSettings(context)

    fun openLocationSettings(context: Context) = open(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    private fun open(context: Context, intent: Intent) {
        // A start from a context that is not an Activity needs NEW_TASK, or startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
