/*
 * Success handler that ignores the response and reloads user info through fetchUserInfo.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

class EditRecordWaySuccess(private val viewModel: UserViewModel) : Function1<ZMResponse<Any>, Unit> {
    override fun invoke(it: ZMResponse<Any>) {
        viewModel.fetchUserInfo()
    }
}
