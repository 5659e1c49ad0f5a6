/*
 * Parcelable row model for a multi-type list adapter; either nested course list may stay null, and
 * title and content default to empty strings.
 */
package com.gyf.cactus.core.net.driving.bean.course

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.gyf.cactus.core.net.course.bean.CourseHome
import kotlinx.parcelize.Parcelize

@Parcelize
class CourseBean(
    var type: Int = 0,
    var icon: Int = 0,
    var bg: Int = 0,
    var homeData: MutableList<CourseHome>? = null,
    var homeCoreData: MutableList<CoreCourseVideoV2>? = null,
    var title: String? = "",
    var content: String? = ""
) : MultiItemEntity, Parcelable {

    /**
     * The adapter takes the view type straight from type.
     */
    override fun getItemType(): Int = type
}
