/*
 * Turns the working-hours response into a per-week cache and a value for the UI. On success, each
 * entry with a week is cached in DateUtils2 as "start,end,type", the list is saved as JSON in
 * DrivingPreferences, and data is sent to workHourModel. On failure, null is sent.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.DateUtils2
import kotlinx.coroutines.launch

/**
 * 工作时间成功处理器
 */
internal class WorkingHoursSuccessHandler(
    private val viewModel: UserViewModel
) : (ZMResponse<MutableList<WorkHour>?>) -> Unit {
    override fun invoke(zmResponse: ZMResponse<MutableList<WorkHour>?>) {
        viewModel.viewModelScope.launch {
            if (zmResponse.success) {
                // If success is true but data is null, the loop is skipped and null is still sent,
                // as on failure.
                zmResponse.data?.run {
                    for (workHour in this) {
                        // Entries without a week are skipped. For example, start 8, end 18 and
                        // type 0 cache the value "8,18,0".
                        val week = workHour.week ?: continue
                        val startTime = workHour.startTime
                        val endTime = workHour.endTime
                        val type = workHour.type
                        DateUtils2.cache.put(
                            week,
                            "$startTime,$endTime,$type"
                        )

                        // 缓存到本地
                        val json = MainManager.gson.toJson(this)
                        // Each pass serializes and stores the whole list, not only the current
                        // entry.
                        DrivingPreferences.workHour = json
                    }
                }
                // 发送到UI层
                viewModel.workHourModel.send(zmResponse.data)
            } else {
                viewModel.workHourModel.send(null)
            }
        }
    }
}
