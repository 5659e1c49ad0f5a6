package com.velviren.driving.comm.dialog

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.DatePicker

/** The day picker of the weather route search. */
class LeakDatePicker(activity: Activity) : DatePicker(activity)
