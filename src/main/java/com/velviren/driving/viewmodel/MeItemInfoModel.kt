/*
 * Holds one named configuration entry with its group, value, description, enabled flag, integer
 * scope and audit fields.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MeItemInfoModel(
    val configValue: String,
    val createDate: String,
    val createUser: String,
    val createUserId: String,
    val description: String,
    val enabled: Boolean,
    val groupName: String,
    val id: String,
    val name: String,
    val scoped: Int,
    val updateDate: String,
    val updateUser: String,
    val updateUserId: String
):Parcelable
