package com.velviren.driving.sgc.activities.use

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer2(val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * View models kept here share the activity's store and its lifetime.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
