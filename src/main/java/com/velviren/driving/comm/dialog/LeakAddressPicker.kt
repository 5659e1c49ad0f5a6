package com.velviren.driving.comm.dialog

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.AddressPicker

/** The province/city/district picker of the weather screens. */
class LeakAddressPicker(activity: Activity) : AddressPicker(activity)
