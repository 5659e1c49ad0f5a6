/*
 * Adapts an untyped producer to return a ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
