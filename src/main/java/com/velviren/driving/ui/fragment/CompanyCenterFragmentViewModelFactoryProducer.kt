/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when that owner
 * provides one, otherwise the fragment's own default factory.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CompanyCenterFragmentViewModelFactoryProducer(private val fragment:Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner that is not a HasDefaultViewModelProviderFactory yields null from the safe
        // cast, so the fragment's factory is used instead.
        return  ownerDelegate.value.let{ owner->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
    }
}
