/*
 * Handles a logout result where null counts as failure: the progress dialog always closes, and on
 * success stored data and preferences are cleared, login opens and all activities finish.
 */
package com.velviren.driving.ui.activity.user

import android.content.Intent
import com.velviren.stepcounter.utils.LogUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.App
import com.velviren.driving.ui.activity.common.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCollector(
    private val activity: PersonalInfoActivity,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) = handleLogout(value == true)

    private fun handleLogout(success: Boolean) {
        activity.dismissPD()
        
        // Unlike LogoutAndSyncCollector, the user record in UserRecordDb is left in place.
        if (success) {
            MainManager.clearData()
            DrivingPreferences.clearAll()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            App.Companion.instance.finishAllAct()
            LogUtils.debug("退出")
        }
    }
}
