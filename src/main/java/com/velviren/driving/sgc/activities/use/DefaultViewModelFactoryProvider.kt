/*
 * Function object that returns the activity's default ViewModel factory, read from the activity
 * each time it is invoked.
 */
package com.velviren.driving.sgc.activities.use

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        componentActivity.defaultViewModelProviderFactory
}
