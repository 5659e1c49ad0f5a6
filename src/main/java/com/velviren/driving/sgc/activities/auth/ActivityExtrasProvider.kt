/*
 * Supplies view model CreationExtras, taking them from the optional producer when one is given and
 * otherwise from the activity.
 */
package com.velviren.driving.sgc.activities.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                             private val activity: ComponentActivity,) :
    () -> CreationExtras {
    /**
     * The producer is called on every invoke; when it is null, the activity's
     * defaultViewModelCreationExtras are returned instead.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
