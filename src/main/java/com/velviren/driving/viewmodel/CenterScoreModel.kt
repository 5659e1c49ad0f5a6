/*
 * Parcelable record pairing a fixed id with a score that can be reassigned.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CenterScoreModel(val id: String, var score: Int) : Parcelable
