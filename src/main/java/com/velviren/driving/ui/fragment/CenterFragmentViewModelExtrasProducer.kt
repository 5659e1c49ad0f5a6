package com.velviren.driving.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras producer of a `by viewModels()` in CenterFragment:
 * the given producer's extras, else the owner's default extras, else empty extras.
 */
class CenterFragmentViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Explicit extras win only when the producer exists and returns non-null; otherwise the
     * owner's defaults are used instead.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) return extras
        }
        // An owner without HasDefaultViewModelProviderFactory yields CreationExtras.Empty, so a
        // non-null value is always returned.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
