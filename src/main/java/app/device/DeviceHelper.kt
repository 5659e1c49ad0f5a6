/*
 * Answers device questions for the rest of the app: which vendor family the phone belongs to,
 * which runtime permissions are granted, a display name for the device, and an analytics id. Brand
 * checks read Build.BRAND (the Honor check reads Build.MANUFACTURER) and lower-case it with the
 * default locale before comparing. The MagicUI check reads a system property through
 * getSystemProperty by reflection. Every property getter recomputes on each access and nothing is
 * cached. getDeviceName uses isHuaweiDevice to choose which settings key to read.
 */
package app.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.manager.HmsRecognition
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.velviren.stepcounter.utils.LogUtils
import permission.PermissionUtils
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/**
 * 设备识别
 */
object DeviceHelper {
    /**
     * 通过反射读取系统属性，失败时返回空字符串
     */
    fun getSystemProperty(keywords: String?): String {
        // Stays empty unless the reflective call succeeds, so callers can test the result with
        // TextUtils.isEmpty, as isMagicUi does.
        var ret = ""
        try {
            // SystemProperties is a hidden platform class, so it is reached through reflection;
            // get is static, so invoke ignores the receiver passed to it.
            val cls = Class.forName("android.os.SystemProperties")
            val getMethod = cls.getDeclaredMethod("get", String::class.java)
            ret = getMethod.invoke(cls, keywords) as String
        } catch (classNotFoundException: ClassNotFoundException) {
            LogUtils.error("HONOR", "getBuildVersion ClassNotFoundException" + classNotFoundException.message)
        } catch (noSuchMethodException: NoSuchMethodException) {
            LogUtils.error("HONOR", "getBuildVersion NoSuchMethodException" + noSuchMethodException.message)
        } catch (illegalAccessException: IllegalAccessException) {
            LogUtils.error("HONOR", "getBuildVersion IllegalAccessException" + illegalAccessException.message)
        } catch (invocationTargetException: InvocationTargetException) {
            LogUtils.error("HONOR", "getBuildVersion InvocationTargetException" + invocationTargetException.message)
        } catch (e: Exception) {
            LogUtils.error("HONOR", "getBuildVersion Exception" + e.message)
        }
        // Logged on every call, on success or failure, under the HONOR tag.
        LogUtils.info("HONOR", "getBuildVersion: $ret")
        return ret
    }

    /**
     * 华为华M的ACTIVITY_RECOGNITION权限
     */
    public const val HMS_ACTIVITY_RECOGNITION_PERMISSION =
        "com.huawei.hms.permission.ACTIVITY_RECOGNITION"

    /**
     * 获取友盟统计id
     */
    fun getUmengId(context: Context?): String? {
        // Three sources are tried in order, each only when the one before gave null or an empty
        // string; if all three are empty, the last value is returned as is, which may be null or
        // empty.
        var deviceId: String? = UMUtils.getUMId(context)
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UMConfigure.getUmengZID(context)
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UMConfigure.getUMIDString(context)
        }
        return deviceId
    }

    /**
     * 获取设备名称
     */
    fun getDeviceName(): String {
        // Huawei-family devices read the Bluetooth name from secure settings and put the brand in
        // front of it; other devices read the global device_name setting.
        if (isHuaweiDevice()) {
            var deviceName: String
            try {
                deviceName = Build.BRAND + " " + Settings.Secure.getString(
                    Cactus.instance.context?.contentResolver,
                    "bluetooth_name"
                )
            } catch (e: Exception) {
                // Fallback for any exception while reading the setting, e.g. brand HUAWEI and
                // model ABC give "HUAWEI-ABC".
                deviceName = Build.BRAND + "-" + Build.MODEL
            }
            return deviceName
        } else {
            var deviceName: String
            try {
                deviceName = Settings.Global.getString(
                    Cactus.instance.context?.contentResolver,
                    "device_name"
                )
            } catch (e: Exception) {
                // Same brand-model fallback as the Huawei branch when reading device_name throws.
                deviceName = Build.BRAND + "-" + Build.MODEL
            }
            return deviceName
        }
    }

    /**
     * 检查蓝牙权限 包含 BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE, BLUETOOTH_CONNECT
     * @return true 有权限 false 无权限
     */
    fun hasBluetoothPermissions(context: Context?): Boolean {
        // All three Bluetooth permissions must be granted; the && chain stops at the first one
        // that is missing.
        return PermissionUtils.isGranted(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) &&
                PermissionUtils.isGranted(
                    context,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                ) &&
                PermissionUtils.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * 检查位置权限 包含 ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
     * @return true 有权限 false 无权限
     */
    fun hasLocationPermissions(context: Context?): Boolean {
        // A null context counts as not granted; otherwise both fine and coarse location must be
        // granted.
        if (context == null) {
            return false
        }
        return PermissionUtils.isGranted(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) &&
                PermissionUtils.isGranted(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
    }


    /**
     * 检查是否为 MagicUI
     */
    val isMagicUi: Boolean
        get() {
            // Read again on every access; the match is case-sensitive, so only the exact
            // substrings MagicUI or MagicOS count.
            val emui = getSystemProperty("ro.build.version.emui")
            if (!TextUtils.isEmpty(emui)) {
                if (emui.contains("MagicUI") || emui.contains("MagicOS")) {
                    return true
                }
            }
            return false
        }

    /**
     * 检查Hms环境
     */
    fun isHuaweiDevice(): Boolean {
        val brand = Build.BRAND
        // The "huawei" brand test runs first, so the property read and HmsRecognition.isHmsAvailable() only
        // run for other brands. Any MagicUI device counts as Huawei here.
        return if (null != brand) {
            // Lower-casing makes the brand match case-insensitive, e.g. HUAWEI and Huawei both
            // match.
            brand.lowercase(Locale.getDefault()) == "huawei"
                    || isMagicUi
                    || (!isMagicUi && HmsRecognition.isHmsAvailable())
        } else {
            // A null brand is never Huawei and skips both the property read and the HMS check.
            false
        }
    }

    /**
     * 检查凯得环境
     */
    val isKaicomDevice: Boolean
        get() {
            val brand = Build.BRAND

            return if (null != brand) {
                // Only an exact lower-cased match counts; a null brand gives false.
                brand.lowercase(Locale.getDefault()) == "kaicom"
            } else {
                false
            }
        }

    /**
     * 检查OPPO或者Realme环境
     */
    val isOppoOrRealme: Boolean
        get() {
            val brand = Build.BRAND
            return if (null != brand) {
                // Either brand name matches, compared after lower-casing.
                brand.lowercase(Locale.getDefault()) == "oppo"
                        || brand.lowercase(Locale.getDefault()) == "realme"
            } else {
                false
            }
        }

    /**
     * 检查小米或者Redmi环境
     */
    val isXiaomiOrRedmi: Boolean
        get() {
            val brand = Build.BRAND
            return if (null != brand) {
                // Xiaomi or Redmi in any letter case matches; any other brand, or a null one,
                // gives false.
                if (brand.lowercase(Locale.getDefault()) == "xiaomi") {
                    true
                } else brand.lowercase(Locale.getDefault()) == "redmi"
            } else {
                false
            }
        }

    /**
     * 检查后台位置权限
     * @return true 有权限 false 无权限
     */
    fun hasBackgroundLocationPermission(context: Context?): Boolean {
        return PermissionUtils.isGranted(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    /**
     * 检查身体活动权限
     * @return true 有权限 false 无权限
     */
    fun hasActivityRecognitionPermission(context: Context?): Boolean {
        return PermissionUtils.isGranted(
            context,
            Manifest.permission.ACTIVITY_RECOGNITION
        )
    }

    /**
     * 检查华为身体活动权限
     */
    fun hasHmsActivityRecognitionPermission(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Checks the HMS permission name directly through ContextCompat; a null context has
        // already returned false above.
        return ContextCompat.checkSelfPermission(
            context,
            HMS_ACTIVITY_RECOGNITION_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasBluetoothConnectPermission(context: Context?): Boolean {
        return PermissionUtils.isGranted(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    fun isHonorDevice(): Boolean {
        // Reads MANUFACTURER rather than BRAND and ignores case, so "honor" and "HONOR" both
        // match.
        return Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
    }

    fun isHonorWithoutMagicUi(): Boolean {
        // True for Honor devices whose emui property contains neither MagicUI nor MagicOS,
        // including when the property cannot be read and comes back empty.
        return isHonorDevice() && !isMagicUi
    }

    /**
     * 检查三星环境
     */
    fun isSamsungDevice(): Boolean {
        // The safe call turns a null brand into a null comparison, which is false.
        return Build.BRAND?.lowercase(Locale.getDefault()) == "samsung"
    }

    /**
     * 检查vivo环境
     */
    fun isVivoDevice(): Boolean {
        return Build.BRAND?.lowercase(Locale.getDefault()) == "vivo"
    }
}
