/*
 * Runs CourseIndexRequest on Dispatchers.IO and returns its response to the awaiting coroutine.
 */
package com.velviren.driving.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CourseIndexWithContext(private val model: CourseCenterViewModel) {
    suspend operator fun invoke() = withContext(Dispatchers.IO){ CourseIndexRequest(model)() }
}
