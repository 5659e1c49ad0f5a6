/*
 * Parcelable page of message records, holding the current page, page count, page size, total count
 * and search flags.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessageModel(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<RecordMsg>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) : Parcelable
