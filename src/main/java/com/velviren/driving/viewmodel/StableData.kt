/*
 * Parcelable holder for one mutable reading, sendable between Android components via Bundles.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StableData(
    // 重力感应数值
    var gravityValue: Double
) : Parcelable
