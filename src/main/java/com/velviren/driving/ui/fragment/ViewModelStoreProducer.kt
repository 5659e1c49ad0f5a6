/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on first use and reusing
 * it afterwards.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Store producer used by RouteFragment's viewModels delegate. */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
