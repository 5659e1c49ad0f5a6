/*
 * Runs saveCategoryRequest on the IO dispatcher, suspending the caller until that request's
 * response is returned.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RRAViewModel.saveCategoryIo(body: RRARiskSourceBody): ZMResponse<Any> =
    withContext(
        Dispatchers.IO
    ) { saveCategoryRequest(body) }
