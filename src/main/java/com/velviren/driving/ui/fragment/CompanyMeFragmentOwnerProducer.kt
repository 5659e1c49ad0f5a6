/*
 * Wraps an owner producer in a new lambda that forwards each call to it.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelOwnerProducer(
	ownerProducer: () -> ViewModelStoreOwner,
): () -> ViewModelStoreOwner = {
	ownerProducer()
}
