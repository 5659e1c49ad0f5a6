/*
 * Parcelable holder for a nullable unread notice count that starts at zero.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MessageUnRead : Parcelable {
    val noticeNum: Int? = 0
}
