/*
 * Runs RiskSourceCategoryRequest on Dispatchers.IO for the given id, which may be null, and
 * returns its list response; request failures come back as a response rather than an exception.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RiskSourceCategoryFetch(
    private val viewModel: RRAViewModel,
    private val id: Int?,
) {
    suspend operator fun invoke(): ZMResponse<MutableList<RRARiskSourceBean>> {
        return withContext(Dispatchers.IO) {
            RiskSourceCategoryRequest(
                viewModel, id
            ).invoke()
        }
    }
}
