package com.velviren.driving.sgc.activities.reg

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 获取 ViewModel 提供者 - 工厂提供者
 */
class ViewModelFactoryProducerTwo(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, so the activity's current default factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
