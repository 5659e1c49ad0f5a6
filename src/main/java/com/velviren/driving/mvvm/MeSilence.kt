/*
 * Holds one mutable silence flag, made Parcelable by the Parcelize plugin.
 */
package com.velviren.driving.mvvm

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MeSilence(var isSilence: Boolean) : Parcelable
