/*
 * Supplies the ViewModelStore of an owner held behind a Lazy.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Each call reads the lazy owner, resolving it on first use.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore

}
