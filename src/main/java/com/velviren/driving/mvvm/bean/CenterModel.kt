/*
 * Parcelable score and text pair, equal when both match; both fields stay mutable.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CenterModel(
    var score: Double,
    var conent: String
) : Parcelable
