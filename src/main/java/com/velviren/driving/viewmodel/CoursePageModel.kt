/*
 * A Parcelable holder for an optional image, title and content, so it can travel in an Intent or
 * Bundle.
 */
package com.velviren.driving.viewmodel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoursePageModel (
    var image: String? = null, //图片
    var title: String? = null, //标题
    var content: String? = null //内容
) : Parcelable {
}
