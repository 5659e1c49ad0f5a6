/*
 * Dismisses the activity's progress indicator on each emission; a true value also dismisses
 * updateUserDialog when it exists.
 */
package com.velviren.driving.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val activity: MainNavActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value) {
            activity.updateUserDialog?.dismissAllowingStateLoss()
        }
    }
}
