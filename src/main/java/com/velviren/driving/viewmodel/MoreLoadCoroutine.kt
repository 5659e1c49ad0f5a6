/*
 * Builds a RecordBody for the current page and runs the accident video request on Dispatchers.IO,
 * returning its response.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.RecordBody
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoreLoadCoroutine(private val model: CourseCenterViewModel, private val search: Int?) :
    suspend () -> ZMResponse<AccidentDetail> {

    override suspend fun invoke(): ZMResponse<AccidentDetail> {
        val body = RecordBody()
        // page and pageSize are read when invoke runs, so model changes made before the call are
        // used.
        body.page = model.page
        body.pageSize = model.pageSize
        body.search = search
        return withContext(Dispatchers.IO,block = MoreRequestCoroutine(model, body))
    }

}
