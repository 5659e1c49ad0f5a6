/*
 * Chooses the ViewModel factory at call time: the owner's default factory when the owner provides
 * one, otherwise this fragment's own default factory.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal fun Fragment.viewModelFactoryProducer(
	owner: Lazy<ViewModelStoreOwner>,
): () -> ViewModelProvider.Factory = {
	(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
		?: defaultViewModelProviderFactory
}
