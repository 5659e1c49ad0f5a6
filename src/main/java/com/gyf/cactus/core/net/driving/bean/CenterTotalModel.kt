/*
 * Immutable parcelable score snapshot; all five fields are required constructor values with no
 * defaults.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CenterTotalModel(
    val allTopScore: Double,
    val companyScore: Double,
    val companyTopScore: Double,
    val score: Double,
    val isOk: Boolean
) : Parcelable
