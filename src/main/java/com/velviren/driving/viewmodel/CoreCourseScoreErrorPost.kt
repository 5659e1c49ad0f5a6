/*
 * Sends null to courseQuestionListModel so that receivers see the score load as failed.
 */
package com.velviren.driving.viewmodel

class CoreCourseScoreErrorPost(
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun post() {
        viewModel.courseQuestionListModel.send(null)
    }
}
