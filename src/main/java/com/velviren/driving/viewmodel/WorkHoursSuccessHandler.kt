/*
 * Handles a work-hour response. On success it caches each entry in DateUtils2.cache under its week
 * and then publishes the whole list to model.workHourModel. On failure it publishes null.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.DateUtils2

internal class WorkHoursSuccessHandler(val model: AppViewModel) :
    (ZMResponse<List<WorkHour>?>) -> Unit {
    override fun invoke(it: ZMResponse<List<WorkHour>?>) {
        if (it.success) {
            val workHours = it.data
            workHours?.forEach { hour ->
                hour.run {
                    // Example: startTime 9, endTime 18 and type 1 give "9,18,1".
                    val value = "${startTime},${endTime},${type}"
                    // A null week skips only this entry's cache write. The entry still stays in
                    // the published list.
                    DateUtils2.cache.put(
                        week ?: return@forEach,
                        value
                    )
                }
            }
            model.workHourModel.value = workHours
        } else {
            model.workHourModel.value = null
        }
    }

}
