/*
 * Produces the CreationExtras for a ViewModel lookup. An explicit extrasProducer takes priority;
 * otherwise the lazily resolved owner's default extras are used, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Creation extras producer used by RouteFragment's viewModels delegate. */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return when {
            extrasProducer != null -> extrasProducer.invoke()
            else -> {
                // The owner is resolved only on this branch, so a supplied extrasProducer never
                // forces the lazy owner.
                val owner = ownerDelegate.value
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
        }
    }
}
