/*
 * Holds per-category message counts and their sum; each is nullable and defaults to zero.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessageCount(
    val scoreCount: Int? = 0,
    val weatherCount: Int? = 0,
    val noticeCount: Int? = 0,
    val sum: Int? = 0
) : Parcelable {
}
