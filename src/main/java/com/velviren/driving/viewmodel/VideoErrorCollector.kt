/*
 * Sends null on accidentVideoModel as the failure signal and ignores any error details.
 */
package com.velviren.driving.viewmodel

import kotlinx.coroutines.CoroutineScope

class VideoErrorCollector(private val model: CourseCenterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.accidentVideoModel.send(null)
    }

}
