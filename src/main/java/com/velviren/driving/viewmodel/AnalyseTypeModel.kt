/*
 * Carries one analysis-type record as a Parcelable data class: text fields, an integer type, and
 * isFalge, the only mutable field.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for every constructor property.
 */
@Parcelize
data class AnalyseTypeModel(
    val carTypeId: String,
    val carTypeName: String,
    val createDate: String, val createUser: String, val createUserId: String,
    val hint: String, val id: String, val title: String, val type: Int,
    val updateDate: String, val updateUser: String, val updateUserId: String,
    var isFalge : Boolean = false
) :Parcelable
