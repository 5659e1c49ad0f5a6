/*
 * Runs the callback on each tick, then decides whether a periodic upload round is due, using the
 * model's lastUploadTime as state shared across ticks. A round needs a non-empty token and calls
 * heartbeat, permission, app-status and API-key updates in that order. Any exception is logged and
 * reported to Bugly instead of escaping, so the timer flow keeps running.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import app.driving.prefs.DrivingPreferences
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.stepcounter.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 定时采集器：每次tick调用 [callback] 并根据距上一次上传的间隔判断是否需要上报心跳、权限和状态
 */
internal class TimerTickCollector(
    private val callback: () -> Unit,
    private val model: CactusViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        try {
            callback.invoke()
            val currentTime = System.currentTimeMillis()
            // Before the first upload, when lastUploadTime is 0, initialUploadInterval applies.
            // For example, with uploadInterval 60000 and a last upload at 1000, the next round is
            // due once currentTime reaches 61000.
            val interval = if (model.lastUploadTime == 0L) model.initialUploadInterval else model.uploadInterval

            val needsUpload = (currentTime - model.lastUploadTime) >= interval && !TextUtils.isEmpty(
                DrivingPreferences.token
            )
            if (needsUpload) {
                model.drivingRequestHeart()
                model.uploadPermissionSetting()
                model.uploadAppStatus()
                model.updateApiKey()
                // This is set only after all four calls return. If one throws, the time stays
                // unchanged and the whole round runs again on the next tick.
                model.lastUploadTime = currentTime
            }
        } catch (e: Exception) {
            LogUtils.error("did_driving", "Error in timer loop: $e")
            CrashReport.postCatchedException(Exception("Error in timer loop:" + e.message))
        }
    }
}
