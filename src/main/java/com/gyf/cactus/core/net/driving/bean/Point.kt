/*
 * Immutable Parcelable sample of x, y, speed and time, where every field defaults to zero.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Point(val x: Double = 0.0, val y: Double = 0.0, val speed: Float = 0f, val time: Long = 0) : Parcelable
