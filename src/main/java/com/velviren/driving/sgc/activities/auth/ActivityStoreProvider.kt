/*
 * Returns the activity's ViewModelStore, fetched each time it is invoked rather than held by this
 * object.
 */
package com.velviren.driving.sgc.activities.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
