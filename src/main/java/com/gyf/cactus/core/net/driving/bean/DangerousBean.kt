/*
 * Mutable parcelable record of integers, text, two flags and an optional RecordRoute list; numbers
 * default to zero and flags to false.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DangerousBean(
    var type: Int = 0,
    var icon: Int = 0,
    var defaultIcon: Int = 0,
    var numBg: Int = 0,
    var num: Int = 0,
    var text: String? = null,
    var isSelected: Boolean = false,
    var isTired: Boolean = false,
    var datas: List<RecordRoute>? = null
) : Parcelable
