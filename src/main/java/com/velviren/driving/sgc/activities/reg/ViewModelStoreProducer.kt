/*
 * Returns the activity's ViewModelStore on each call, so ViewModels kept there are scoped to that
 * activity.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 获取 ViewModel 提供者 - 商店提供者
 */
class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
