/*
 * Chooses the ViewModelProvider.Factory used to create a view model.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class FactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reads the lazy owner, resolving it if not done yet; an owner with its own default factory
     * supplies it, while any other owner falls back to the fragment's default factory.
     */
    override fun invoke() = ownerDelegate.value
        .let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                else -> null
            } ?: fragment.defaultViewModelProviderFactory
        }

}
