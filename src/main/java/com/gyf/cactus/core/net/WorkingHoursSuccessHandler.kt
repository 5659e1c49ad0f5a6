/*
 * Writes each WorkHour from a successful response into WorkingHoursCache's workingHours, keyed by
 * week. An unsuccessful response or null data leaves the cache untouched.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.WorkingHoursCache

object WorkingHoursSuccessHandler : (ZMResponse<List<WorkHour>>) -> Unit {

    override fun invoke(zmResponse: ZMResponse<List<WorkHour>>) {
        if (zmResponse.success) {
            zmResponse.data?.forEach {
                val week = it.week
                val startTime = it.startTime
                val endTime = it.endTime
                val type = it.type
                // The value is startTime, endTime and type joined by commas in that order.
                WorkingHoursCache.instance.workingHours()
                    .put(week, "$startTime,$endTime,$type")
            }
        }
    }
}
