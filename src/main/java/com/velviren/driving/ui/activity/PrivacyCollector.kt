/*
 * Shows a DialogPrivacy when a non-empty privacy version differs from the stored accepted one. The
 * dialog is kept on the activity so other collectors can dismiss it, and PrivacyDialogCallback
 * handles the user's choice.
 */
package com.velviren.driving.ui.activity

import android.text.TextUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.driving.comm.dialog.DialogPrivacy
import kotlinx.coroutines.flow.FlowCollector

class PrivacyCollector(private val activity: MainNavActivity) : FlowCollector<PrivacyBean?> {
    override suspend fun emit(value: PrivacyBean?) {
        // Show the privacy dialog only when a newer privacy version than the accepted one arrives
        if (value != null && !TextUtils.isEmpty(value.privacyVersion) &&
            value.privacyVersion != DrivingPreferences.privacyVersion
        ) {
            // Each qualifying emission builds a new dialog and replaces the reference the activity
            // holds.
            activity.privacyDialog = DialogPrivacy.newInstance(value, true, PrivacyDialogCallback(value, activity))
            val dialog = activity.privacyDialog
            if (dialog != null) {
                // The dialog is added only while the activity is not destroyed;
                // commitAllowingStateLoss lets the transaction go through even after the
                // activity's state is saved.
                if (!dialog.isAdded && !activity.isDestroyed) {
                    activity.supportFragmentManager.beginTransaction()
                        .add(dialog, "distractedPassengerDialog")
                        .commitAllowingStateLoss()
                }
            }
        }
    }
}
