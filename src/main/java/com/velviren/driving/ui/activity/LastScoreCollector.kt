package com.velviren.driving.ui.activity

import com.google.gson.Gson
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.velviren.driving.comm.dialog.ScoreDialog
import com.velviren.driving.manager.DialogManager
import app.driving.prefs.DrivingPreferences
import kotlinx.coroutines.flow.FlowCollector

class LastScoreCollector(private val activity: MainNavActivity) :
    FlowCollector<LastScoreBean?> {
    override suspend fun emit(value: LastScoreBean?) {
        // A dialog is queued only for a non-null score whose journey id differs from
        // DrivingPreferences.scoreJourneyId, and only while DrivingPreferences.isPassenger is false.
        if (value != null && !DrivingPreferences.isPassenger
            && value.journey?.id != DrivingPreferences.scoreJourneyId
        ) {
            val data = Gson().toJson(value)
            // The bean is passed to the dialog as a JSON string and is queued with 1, where the
            // update dialog uses 2.
            DialogManager.getInstance().enqueue(
                ScoreDialog.newInstance(data),
                1,
                activity.supportFragmentManager,
                "ScoreDialog"
            )
        }
    }
}
