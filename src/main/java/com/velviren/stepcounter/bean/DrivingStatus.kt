/*
 * Parcelable bean wrapping one mutable integer driving state, so it fits in a Bundle.
 */
package com.velviren.stepcounter.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class DrivingStatus(var state: Int) : Parcelable
