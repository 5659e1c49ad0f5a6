package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory producer of a `by viewModels()` in CenterFragment:
 * the owner's default factory, else the fragment's own default factory.
 */
class CenterFragmentViewModelFactoryProducer(
    val thisViewModels: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * If the owner does not implement HasDefaultViewModelProviderFactory, the fragment's own
     * default factory is used, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
