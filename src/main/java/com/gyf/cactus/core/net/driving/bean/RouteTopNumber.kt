/*
 * A Parcelable value holding a route's distance, duration, a count and the finished distance.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RouteTopNumber(val distance: Double, val duration: Double, val numbers: Int,val finishDistance:Double) : Parcelable
