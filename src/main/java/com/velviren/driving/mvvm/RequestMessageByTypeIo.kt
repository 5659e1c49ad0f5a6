/*
 * Runs requestMessageByTypeCall on Dispatchers.IO and returns its ZMResponse to the suspended
 * caller.
 */
package com.velviren.driving.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageDetailViewModel.requestMessageByTypeIo() = withContext(Dispatchers.IO) {
   requestMessageByTypeCall()
}
