/*
 * Runs CoreCourseScoreFetch on Dispatchers.IO and returns its ZMResponse, so callers suspend
 * instead of blocking their thread.
 */
package com.velviren.driving.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoreCourseScoreWithContext(
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun load() =
        withContext(Dispatchers.IO) {
            CoreCourseScoreFetch(viewModel).fetch()
        }
}
