/*
 * Fetches the ViewModelStore from the lazily resolved owner each time it is invoked.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CompanyCenterFragmentViewModelStoreProducer(private val ownerDelegate:Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
