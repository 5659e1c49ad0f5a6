/*
 * Supplies a lambda that fetches the host activity's default ViewModel factory each time it is
 * invoked.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.activityFactoryProducer(): () -> ViewModelProvider.Factory = {
	requireActivity().defaultViewModelProviderFactory
}
