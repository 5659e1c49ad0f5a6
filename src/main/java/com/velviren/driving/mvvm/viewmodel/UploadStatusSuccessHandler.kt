/*
 * Defines a no-op default success handler that discards every response.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.network.ZMResponse

val DEFAULT_SUCCESS_HANDLER: (ZMResponse<Any>) -> Unit = {}
