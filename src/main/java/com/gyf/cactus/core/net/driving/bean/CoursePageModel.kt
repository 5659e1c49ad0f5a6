/*
 * Parcelable data class of three optional strings, all null by default.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoursePageModel(
    var image: String? = null,
    var title: String? = null,
    var content: String?= null
) : Parcelable
