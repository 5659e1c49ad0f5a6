package com.velviren.driving.sgc.activities.use

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderAlt(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    /**
     * Same store as ViewModelStoreProvider, scoped to the activity.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
