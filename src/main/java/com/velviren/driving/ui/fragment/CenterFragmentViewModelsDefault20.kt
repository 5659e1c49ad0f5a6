package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.`_access$viewModels$lambda_1`
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory producer of a `by viewModels()` in CenterFragment:
 * the owner's default factory, else the fragment's own default factory.
 */
class CenterFragmentViewModelsDefault20(
    val thisViewModels: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> Any?<ViewModelProvider.Factory> {
    /**
     * If the owner does not implement HasDefaultViewModelProviderFactory, the fragment's own
     * default factory is used, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = `_access$viewModels$lambda_1`(ownerDelegate)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
