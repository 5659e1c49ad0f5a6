/*
 * Resolves creation extras lazily. An explicit producer wins, then the owner's default extras if
 * it provides them, and otherwise empty extras.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun viewModelExtrasProducer(
	extrasProducer: (() -> CreationExtras)?,
	owner: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras = {
	extrasProducer?.invoke()
		?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
