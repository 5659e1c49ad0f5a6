package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One working-hour period: the week day (its key and its label), the start and end time and the
 * type of the period. Written from the fields its callers read; Gson fills it.
 */
@Parcelize
data class WorkHour(
    var week: Int? = null,
    var weekDay: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var type: Int? = null
) : Parcelable
