/*
 * Runs requestMessageByTypeCallAlt on Dispatchers.IO, returning its ZMResponse to the caller.
 */
package com.velviren.driving.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageDetailViewModel.requestMessageByTypeIoAlt() = withContext(Dispatchers.IO) {
   requestMessageByTypeCallAlt()
}
