package com.velviren.driving.sgc.activities.use

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderAlt(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    /**
     * Same lookup as ViewModelFactoryProvider, read from the activity on every call.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
