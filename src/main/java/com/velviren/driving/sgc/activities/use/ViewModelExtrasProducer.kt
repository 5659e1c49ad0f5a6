/*
 * Supplies CreationExtras for creating a ViewModel from extrasProducer, falling back to the
 * activity's defaults when the producer is null or returns null.
 */
package com.velviren.driving.sgc.activities.use

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
