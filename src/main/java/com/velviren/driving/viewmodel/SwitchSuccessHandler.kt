package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

/**
 * A singleton callback for ZMResponse<String> results whose invoke takes no action.
 */
object SwitchSuccessHandler: (ZMResponse<String>) -> Unit {
    override fun invoke(data: ZMResponse<String>) {

    }

}
