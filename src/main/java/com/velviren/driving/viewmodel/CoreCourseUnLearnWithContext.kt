/*
 * Runs CoreCourseUnLearnRequest on Dispatchers.IO and returns its response, which keeps the
 * network call off the caller's thread.
 */
package com.velviren.driving.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoreCourseUnLearnWithContext(private val model: CourseCenterViewModel,private val type: Int) {
    suspend operator fun invoke() = withContext(Dispatchers.IO){ CoreCourseUnLearnRequest(model,type)() }
}
