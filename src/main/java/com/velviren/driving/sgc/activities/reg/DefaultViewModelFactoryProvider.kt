/*
 * Reads the given activity's default ViewModel factory each time it is invoked, rather than
 * holding a copy of it.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
