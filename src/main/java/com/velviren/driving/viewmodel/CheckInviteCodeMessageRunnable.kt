/*
 * When run, shows the message of an invite-code check response as a toast; checkInviteCodeRequest
 * posts it to sHandler.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * 验证邀请码信息提示
 */
class CheckInviteCodeMessageRunnable(private val response: ZMResponse<Boolean>) : Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
