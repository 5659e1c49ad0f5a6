/*
 * Runs AvatarUpdate with the view model and headUrl on the IO dispatcher and returns its response
 * as a suspend lambda.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserBlock(
    private val viewModel: UserViewModel,
    private val headUrl: String
) : suspend () -> ZMResponse<Any> {

    override suspend operator fun invoke(): ZMResponse<Any> =
        withContext(Dispatchers.IO) {
            AvatarUpdate(viewModel, headUrl)()
        }
}
