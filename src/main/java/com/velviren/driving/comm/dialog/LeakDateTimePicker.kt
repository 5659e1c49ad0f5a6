package com.velviren.driving.comm.dialog

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.DatimePicker

/**
 * The date-and-time wheel picker that the accident form opens for the time of the accident.
 */
class LeakDateTimePicker(activity: Activity) : DatimePicker(activity)
