/*
 * Device-level helpers: a UUID string built from hashes of the Android ID and telephony
 * identifiers, opening a URL through a view intent, and a color lookup through ContextCompat.
 */
package com.velviren.core.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.UUID

@SuppressLint("HardwareIds")
fun Context.getDeviceUuid():String{

    try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefixing "" turns a null identifier into the text "null", so each part still has a hash
        // code when its value is unavailable.
        val androidId = "" + Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Reading telephony identifiers requires a phone-state permission; without it the
        // SecurityException is caught here and this part becomes "null".
        val tmDevice = "" + try { tm.deviceId } catch (e: SecurityException) { null }
        val tmSerial = "" + try { tm.simSerialNumber } catch (e: SecurityException) { null }
        // The Android ID hash fills the high 64 bits; the device ID hash shifted left by 32, OR-ed
        // with the SIM serial hash, fills the low 64 bits.
        val deviceUuid = UUID(androidId.hashCode().toLong(), (tmDevice.hashCode().toLong() shl 32) or (tmSerial.hashCode().toLong()))
        return deviceUuid.toString()
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
    return ""
}



fun Context.openUrl(url:String){
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    // From an application or service context the viewer needs a task of its own.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}
