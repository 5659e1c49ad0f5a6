/*
 * Immutable Parcelable holder for an optional DriverAuthDetail list, null by default, plus four
 * required integer counters.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverModel constructor(
    val current: Int,
    val pages: Int,
    val records: List<DriverAuthDetail>? = null,
    val size: Int,
    val total: Int
) : Parcelable
