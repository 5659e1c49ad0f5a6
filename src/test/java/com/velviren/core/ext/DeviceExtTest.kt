package com.velviren.core.ext

import android.Manifest
import android.provider.Settings
import android.telephony.TelephonyManager
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device UUID: each phone gets its own, also where the phone's hardware ids can't be read. */
@RunWith(RobolectricTestRunner::class)
class DeviceExtTest {

    @Test
    fun aCurrentPhoneWhoseHardwareIdsThrowGetsItsOwnUuid() {
        val app = RuntimeEnvironment.getApplication()
        // The user grants the phone permission, yet since Android 10 the device id and SIM serial throw for an ordinary app.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "6f1c2a9b0d3e4f5a")
        val first = app.getDeviceUuid()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0b8e7d6c5a4f3e2d")
        assertNotEquals("", first)
        assertNotEquals(first, app.getDeviceUuid())
    }
}
