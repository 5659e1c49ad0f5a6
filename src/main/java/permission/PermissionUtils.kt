package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks.
 */
object PermissionUtils {

    /** True when every one of [permissions] is granted; false without a context. */
    fun isGranted(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
