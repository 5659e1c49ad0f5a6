/*
 * Groups nullable lists of CourseAnswerCheckModel and CourseAnswerChildModel into one Parcelable;
 * isSelectMore defaults to true.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CourseAnswerModel(
    var isSelectMore: Boolean = true,
    var checkAnswer: ArrayList<CourseAnswerCheckModel>? = null,
    var childModel: ArrayList<CourseAnswerChildModel>? = null
) : Parcelable
