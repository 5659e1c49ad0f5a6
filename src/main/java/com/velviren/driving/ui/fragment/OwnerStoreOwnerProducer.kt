/*
 * Wraps an owner lambda as a Function0, calling it again on every invoke, so no owner is cached
 * here.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
