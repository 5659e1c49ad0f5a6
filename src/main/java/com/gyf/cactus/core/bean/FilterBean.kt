/*
 * Immutable Parcelable wrapper around one required String, with parcel code generated by
 * Parcelize.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterBean constructor(
    val content: String
) : Parcelable
