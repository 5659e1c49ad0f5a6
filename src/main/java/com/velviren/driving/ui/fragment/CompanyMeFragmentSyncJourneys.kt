/*
 * Loads pending journeys on the IO dispatcher. If there are any, it uploads them, stores the new
 * sync time, then refreshes the sync label and red point. Otherwise it only shows a toast.
 */
package com.velviren.driving.ui.fragment

import app.driving.prefs.DrivingPreferences
import cn.hutool.core.date.DateTime
import com.velviren.core.ext.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CompanyMeFragment.syncJourneys() {
    val journeys = withContext(Dispatchers.IO) {
        loadJourneys()
    }
    // An empty list skips the upload and leaves the stored sync time unchanged.
    if (journeys.isNotEmpty()) {
        ToastUtils.showToast(requireContext(), "后台上传行程中，稍后查看")
        withContext(Dispatchers.IO) {
            syncUserJourneys()
        }
        // The time is saved first because the label then reads it back from preferences.
        val now = DateTime.now().toStringDefaultTimeZone()
        DrivingPreferences.syncTime = now
        binding.viewSyncJourney?.setContent("上次同步时间：${DrivingPreferences.syncTime}")
        updateRedPoint()
    } else {
        ToastUtils.showToast(requireContext(), "暂无待同步行程")
    }
}
