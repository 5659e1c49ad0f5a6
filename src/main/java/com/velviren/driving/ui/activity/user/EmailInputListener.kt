/*
 * Stores the entered email for EmailBindCollector's result message, then requests the email
 * update.
 */
package com.velviren.driving.ui.activity.user

import app.listener.StringResultListener

internal class EmailInputListener(
    private val activity: PersonalInfoActivity,
) : StringResultListener {
    override fun onResult(email: String) {
        activity.pendingEmail = email
        activity.userViewModel.updateUserEmail(email)
    }
}
