package com.velviren.driving.viewmodel

import kotlinx.coroutines.CoroutineScope

class MoreErrorCollector(private val model: CourseCenterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits null on accidentVideoMoreModel; the error detail is not forwarded.
        model.accidentVideoMoreModel.send(null)
    }

}
