/*
 * Wraps one nullable, mutable Float, null by default, as a Parcelable.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChartModel( var number: Float? = null) :Parcelable
