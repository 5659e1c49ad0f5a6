/*
 * Emits null to courseDetailModel, clearing the published course detail.
 */
package com.velviren.driving.viewmodel

internal suspend fun CourseCenterViewModel.clearCoreCourseDetail() {
    courseDetailModel.emit(null)
}
