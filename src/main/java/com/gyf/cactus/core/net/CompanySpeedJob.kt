/*
 * Runs fetchCompanySpeed on the IO dispatcher and returns its response.
 */
package com.gyf.cactus.core.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CactusViewModel.companySpeedJob() = withContext(Dispatchers.IO) {
    fetchCompanySpeed()
}
