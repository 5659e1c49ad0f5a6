/*
 * Holds two time values and a list of RecordRoute entries, each null unless filled in.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RiskDetail : Parcelable {
    val nightTiredTime: Double? = null
    val riskList: List<RecordRoute>? = null
    val tiredTime: Double? = null
}
