/*
 * Switches to Dispatchers.IO to run CoreQuestionFetch and returns its ZMResponse of
 * CoreCourseQuestion to the suspended caller.
 */
package com.velviren.driving.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoreQuestionWithContext(
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun load() =
        withContext(Dispatchers.IO) {
            CoreQuestionFetch(viewModel).fetch()
        }
}
