package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/** Owner producer used by RouteFragment's viewModels delegate. */
class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped producer on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
