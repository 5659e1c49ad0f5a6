/*
 * Handles the logout result: the dialog always closes, and on success the local user record,
 * manager data and preferences are cleared before login opens and all activities finish.
 */
package com.velviren.driving.ui.activity.user

import android.content.Intent
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.App
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.stepcounter.db.UserRecordDb
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutAndSyncCollector(
    private val activity: PersonalInfoActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = handleLogoutAndSync(value)

    private fun handleLogoutAndSync(success: Boolean) {
        activity.dismissPD()
        if (success) {
            // Runs before DrivingPreferences.clearAll so userId is read from preferences not yet
            // cleared.
            UserRecordDb.removeUser(DrivingPreferences.userId)
            MainManager.clearData()
            DrivingPreferences.clearAll()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            App.Companion.instance.finishAllAct()
        }
    }
}
