/*
 * Holds a tag string with a mutable selection flag, unselected by default.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from both constructor properties.
 */
@Parcelize
data class NormalTag(var tag: String, var isSelected: Boolean = false) : Parcelable {
}
