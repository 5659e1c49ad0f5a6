/*
 * Parcelable pair of resource ids with a selection flag, unselected by default.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DamageBean(
    val defaultRes: Int,
    val selectedRes: Int,
    var isSelected: Boolean = false
) : Parcelable
