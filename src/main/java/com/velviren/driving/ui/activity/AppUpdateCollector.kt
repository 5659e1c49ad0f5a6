package com.velviren.driving.ui.activity

import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.velviren.driving.comm.dialog.AppUpdateDialog
import com.velviren.driving.manager.DialogManager
import kotlinx.coroutines.flow.FlowCollector

class AppUpdateCollector(private val activity: MainNavActivity) :
    FlowCollector<UpdateBean?> {
    override suspend fun emit(value: UpdateBean?) {
        try {
            if (value != null) {
                // Dots are stripped and the rest is parsed as one integer, so "1.15.3" becomes
                // 1153. A null version gives 0, which never passes the check below.
                val code = value.appVersion?.replace(".", "")?.toInt() ?: 0
                // With 1153 the dialog is queued, but with 1152 or lower nothing happens.
                if (code > 1152) {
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
            // Version strings that are not numeric once the dots are removed are ignored
        }
    }
}
