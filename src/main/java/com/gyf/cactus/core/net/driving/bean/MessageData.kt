/*
 * Wraps one page of MessageBean records with its paging data: current page, page size, page count
 * and total.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessageData(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<MessageBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) : Parcelable {

}
