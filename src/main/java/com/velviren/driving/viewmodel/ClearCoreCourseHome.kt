/*
 * Emits null to courseHomeModel, clearing the published course home.
 */
package com.velviren.driving.viewmodel

internal suspend fun CourseCenterViewModel.clearCoreCourseHome() {
    courseHomeModel.emit(null)
}
