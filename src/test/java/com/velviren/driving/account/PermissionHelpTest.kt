/*
 * Taps the phone item, confirms the explanation dialog found by its tag, and reads the permission
 * request Robolectric recorded. No system dialog answers under Robolectric, so the test grants the
 * permission by hand and delivers the result to the activity itself. It then polls until the
 * server's user holds the consent.
 */
package com.velviren.driving.account

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.velviren.driving.R
import com.velviren.driving.ui.activity.common.DrivingPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Permissions help: the phone permission is explained, asked for, and the user's yes is reported to the server. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelpTest : AccountTestSupport() {

    @Test
    fun theGrantedPhonePermissionIsReported() {
        val activity = Robolectric.buildActivity(DrivingPermissionActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.cl_phone).performClick()
        val explanation = waitFor("the explanation") { activity.supportFragmentManager.findFragmentByTag("CommonMessageDialog")?.view }
        explanation.requireViewById<View>(R.id.btn_confirm).performClick()

        val asked = waitFor("the request") { shadowOf(activity).lastRequestedPermission }
        // The recorded request must hold READ_PHONE_STATE and nothing else.
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        // Granting in the application before onRequestPermissionsResult keeps any later permission
        // check in line with the result handed over.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the reported consent") { user.privacySettings["phonePermission"] == "同意" }
    }
}
