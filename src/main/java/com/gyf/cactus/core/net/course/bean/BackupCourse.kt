package com.gyf.cactus.core.net.course.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A make-up course (getSuppCourseList) with its lessons.
 */
class BackupCourse(
    var id: Int? = null,
    var suppId: Int? = null,
    var suppName: String? = null,
    var courseName: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var record: MutableList<BackupDetailCourse>? = null
) : Serializable, MultiItemEntity {
    /** The list shows every make-up course in one row type. */
    override fun getItemType(): Int = 0
}
