/*
 * Ignores any ZMResponse it receives, serving as a do-nothing success callback.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

internal object AppStatusSuccessCallback : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) = Unit
}
