/*
 * Adapts an untyped producer to a ViewModelStoreOwner supplier.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerAdapter(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {

    /**
     * Throws if the producer returns null or something that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
