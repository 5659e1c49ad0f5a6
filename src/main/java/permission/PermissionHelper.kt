package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.driving.prefs.DrivingPreferences
import com.velviren.core.CoreApp

/**
 * The main screen's view of the permissions trip detection needs: location, and on Android 10+
 * activity recognition.
 */
object PermissionHelper {

    private const val REQUEST_CODE = 10005

    private fun required(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Every permission trip detection needs is granted (the main screen's banner hides). */
    fun isGranted(context: Context): Boolean = required().all { granted(context, it) }

    fun isLocationEnabled(): Boolean = granted(CoreApp.CONTEXT, Manifest.permission.ACCESS_FINE_LOCATION)

    /** The background detection may run: the privacy policy is agreed and the permissions held. */
    fun isKeepLiveAllowed(): Boolean = DrivingPreferences.isProtection && isGranted(CoreApp.CONTEXT)

    fun requestPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(activity, required(), REQUEST_CODE)
    }
}
