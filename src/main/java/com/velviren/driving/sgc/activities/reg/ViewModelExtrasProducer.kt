/*
 * Supplies ViewModel creation extras from extrasProducer. It falls back to the activity's default
 * extras when the producer is null or returns null.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 获取 ViewModel 提供者 - 扩展提供者
 */
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
