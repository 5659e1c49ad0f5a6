/*
 * Picks the view model factory. It prefers the store owner's default factory and falls back to the
 * fragment's own default factory.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is requested, not when this object is
        // constructed.
        val owner = ownerLazy.value
        val owned = owner as? HasDefaultViewModelProviderFactory
        return owned?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
