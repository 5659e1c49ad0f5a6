package com.velviren.core.network

/**
 * The server's answer: {"code":200,"success":true,"msg":"...","data":...}. A failure made on the
 * client side is built as ZMResponse(message, 110, null, null, null); without a given success flag
 * it counts as a success only for code 200.
 */
class ZMResponse<T>(
    var msg: String? = null,
    var code: Int = 0,
    var data: T? = null,
    success: Boolean? = null,
    var time: String? = null
) {
    var success: Boolean = success ?: (code == 200)
}
