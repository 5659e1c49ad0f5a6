package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Store producer of a `by viewModels()` in CenterFragment: the owner's view model store.
 */
class CenterFragmentViewModelStoreProducer(
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The store belongs to the owner taken from ownerDelegate, so view models follow that owner's
     * scope.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
