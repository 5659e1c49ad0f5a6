/*
 * Parcelable holder of a nullable title, id and Int result list, with isFalge defaulting to false.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CourseAnswerChildModel(
    var title: String? = null,
    var id: String? = null,
    var result: ArrayList<Int>? = null,
    var isFalge : Boolean = false
) : Parcelable
