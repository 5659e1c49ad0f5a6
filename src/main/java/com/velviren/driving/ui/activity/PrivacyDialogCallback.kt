/*
 * Handles the privacy dialog's buttons: confirm stores the accepted version locally (null stored
 * as empty) and asks the user view model to save it, and cancel exits the app.
 */
package com.velviren.driving.ui.activity

import app.driving.prefs.DrivingPreferences
import app.listener.SimpleChoiceListener
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.driving.App

class PrivacyDialogCallback(
    private val bean: PrivacyBean,
    private val activity: MainNavActivity
) : SimpleChoiceListener {
    override fun onConfirm() {
        DrivingPreferences.privacyVersion = bean.privacyVersion ?: ""
        activity.userViewModel.saveUserPrivacy(bean.privacyVersion)
    }

    override fun onCancel() = App.instance.exit()
}
