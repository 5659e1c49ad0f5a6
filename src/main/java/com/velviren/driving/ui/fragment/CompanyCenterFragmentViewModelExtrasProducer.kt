/*
 * Supplies the CreationExtras for building a ViewModel: those from the given producer when it
 * yields non-null, otherwise the owner's default extras, otherwise the empty extras.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CompanyCenterFragmentViewModelExtrasProducer(private val extrasProducer: () -> Any?,private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value resolves the lazy owner only on the fallback path.
        return  extrasProducer?.invoke() as CreationExtras? ?: ownerDelegate.value.let{ owner->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }

}
