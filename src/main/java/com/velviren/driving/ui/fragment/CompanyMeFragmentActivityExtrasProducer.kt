/*
 * Builds a lazy CreationExtras source that prefers the caller's producer and otherwise falls back
 * to the host activity's default extras.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityExtrasProducer(
	extrasProducer: (() -> CreationExtras)?,
): () -> CreationExtras = {
	extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
