/*
 * Returns a lambda yielding the host activity's ViewModelStore, so ViewModels live at activity
 * scope.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.activityStoreProducer(): () -> ViewModelStore = {
	requireActivity().viewModelStore
}
