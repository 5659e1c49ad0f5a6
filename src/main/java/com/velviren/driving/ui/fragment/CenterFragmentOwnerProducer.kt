package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producer of a `by viewModels()` in CenterFragment.
 */
class CenterFragmentOwnerProducer(
    val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Each call is passed straight to ownerProducer, and no owner is kept here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
