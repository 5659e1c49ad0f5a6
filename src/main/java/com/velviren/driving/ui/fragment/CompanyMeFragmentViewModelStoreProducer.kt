/*
 * Returns a lambda that creates the Lazy owner on first use and yields its ViewModelStore.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelStoreProducer(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore = {
	owner.value.viewModelStore
}
