package com.velviren.driving.ui.activity

import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.velviren.driving.comm.dialog.AppUpdateDialog
import com.velviren.driving.manager.DialogManager
import kotlinx.coroutines.flow.FlowCollector
import update.UpdateChecker

class AppUpdateCollector(private val activity: MainNavActivity) :
    FlowCollector<UpdateBean?> {
    override suspend fun emit(value: UpdateBean?) {
        try {
            if (value != null) {
                // Compared part by part with this app's version: "1.1.5.3" or "1.2" queue the
                // dialog, "1.1.5.2" or lower (or no version) does nothing.
                if (UpdateChecker.isNewer(value.appVersion)) {
                    if (!DrivingPreferences.isPassenger) {
                        DialogManager.getInstance().enqueue(
                            AppUpdateDialog.newInstance(value.description ?: "", value.isUpdate == 1),
                            2,
                            activity.supportFragmentManager,
                            "AppUpdateDialog"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A version that is not numeric is no update: UpdateChecker.isNewer answers false.
        }
    }
}
