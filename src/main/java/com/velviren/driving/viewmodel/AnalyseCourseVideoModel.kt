package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code, so CourseVideoRecord must also be parcelable.
 */
@Parcelize
data class AnalyseCourseVideoModel(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<CourseVideoRecord>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int,
) : Parcelable
