/*
 * Failure callback that clears messageDataEvent to null, whatever throwable it receives.
 */
package com.velviren.driving.mvvm

internal class RequestMessageByTypeError(private val model: MessageDetailViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        model.messageDataEvent.value = null
    }
}
