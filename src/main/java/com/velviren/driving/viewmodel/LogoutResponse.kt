/*
 * Parses a logout ResponseBody into a ZMResponse<Any?> by invoking an anonymous ZMProcess on it.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.ext.ZMProcess
import com.velviren.core.network.ZMResponse
import okhttp3.ResponseBody

suspend fun ResponseBody.logoutResponse(): ZMResponse<Any?> {
    return object : ZMProcess<Any?>(this) {}.invoke(this)
}
