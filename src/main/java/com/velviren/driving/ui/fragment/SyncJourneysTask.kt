/*
 * Uploads pending journeys for MeFragment. It loads them off the main thread and stops with a
 * toast when there are none. Otherwise it toasts, syncs on IO, and then saves and shows the sync
 * time and refreshes the red point.
 */
package com.velviren.driving.ui.fragment

import app.driving.prefs.DrivingPreferences
import cn.hutool.core.date.DateTime
import com.velviren.core.ext.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncJourneysTask(
    private val fragment: MeFragment
) {

    suspend fun run() {
        val list = withContext(Dispatchers.IO) { fragment.loadJourneys() }
        if (list.isEmpty()) {
            // requireContext throws if the fragment detached while the load was running.
            ToastUtils.showToast(fragment.requireContext(), "暂无待同步行程")
            return
        }

        ToastUtils.showToast(fragment.requireContext(), "后台上传行程中，稍后查看")
        withContext(Dispatchers.IO) { fragment.syncJourneys() }

        // The time is saved before the label reads it back, so the description shows the value
        // just stored.
        DrivingPreferences.syncTime = DateTime.now().toStringDefaultTimeZone()
        fragment.binding.viewSyncJourney?.setDesc("上次同步时间：" + DrivingPreferences.syncTime)
        fragment.updateRedPoint()
    }
}
