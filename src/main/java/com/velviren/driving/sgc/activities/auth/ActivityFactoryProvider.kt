/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property on each call
 * rather than storing it.
 */
package com.velviren.driving.sgc.activities.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
