/*
 * Message record with string fields and an integer read flag; Parcelize generates the Parcelable
 * code, so instances can pass between Android components in Bundles.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordMsg(
    val contents: String,
    val createDate: String,
    val createUser: String,
    val createUserId: String,
    val id: String,
    val introduction: String,
    val readFlag: Int,
    val titles: String,
    val updateDate: String,
    val updateUser: String,
    val updateUserId: String
) : Parcelable
