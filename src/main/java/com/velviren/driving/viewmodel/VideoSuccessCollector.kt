/*
 * Sends the response's data on accidentVideoModel, or null when success is false, so observers see
 * a failure as null.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CoroutineScope

class VideoSuccessCollector(private val response: ZMResponse<AccidentDetail>,
    private val model: CourseCenterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A successful response whose data is null also sends null.
        if (response.success) {
            model.accidentVideoModel.send(response.data)
        } else {
            model.accidentVideoModel.send(null)
        }
    }
}
