/*
 * Supplies the CreationExtras used when a view model is created, trying several sources in turn.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The given producer wins when present; only then is the lazy owner read, and its defaults are
     * used, else CreationExtras.Empty.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> null
            } ?: CreationExtras.Empty
        }

}
