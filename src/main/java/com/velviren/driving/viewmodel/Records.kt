/*
 * Holds one record's values in a data class that Android can pass in a Bundle or Intent; only type
 * and isDeal can change after construction, and endPoint and startingPoint default to null.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties, so a field
 * declared outside the constructor would not be carried across a Parcel.
 */
@Parcelize
data class Records(
    val createDate: String,
    val createUser: String,
    val createUserId: String,
    val detailNumber: Int,
    val distance: Double,
    val duration: Double,
    val endLocation: String,
    val endPoint: String?= null,
    val endTime: String,
    val id: String,
    val risk: Int,
    val score: Int,
    val startTime: String,
    val startingLocation: String,
    val startingPoint: String?= null,
    var type: Int,
    val updateDate: String,
    val updateUser: String,
    val updateUserId: String,
    val userId: String,
    val wayUrl: String,
    var isDeal: Int
):Parcelable
