/*
 * Supplies CreationExtras for building a view model. A value from the explicit producer is used
 * first, then the owner's default extras, then an empty set.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null result that is not CreationExtras makes this cast throw.
        val produced = extrasProducer?.invoke() as CreationExtras?
        if (produced != null) return produced
        val owner = ownerLazy.value
        val owned = owner as? HasDefaultViewModelProviderFactory
        return owned?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
