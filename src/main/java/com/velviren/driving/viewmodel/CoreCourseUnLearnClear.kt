/*
 * Clears courseHomeModel by sending null; it must be called from a coroutine.
 */
package com.velviren.driving.viewmodel

internal class CoreCourseUnLearnClear(private val model: CourseCenterViewModel) {
    suspend operator fun invoke() = model.courseHomeModel.send(null)
}
