/*
 * Emits null on driverListMoreChannel. The send may suspend, so this must be called from a
 * coroutine.
 */
package com.velviren.driving.sgc.viewmodel

internal class DriverListErrorSender(private val viewModel: AuthViewModel) {

    suspend operator fun invoke() {
        viewModel.driverListMoreChannel.send(null)
    }

}
