package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import functions.ZeroArgFunction

/**
 * Owner producer of a `by viewModels()` in CenterFragment.
 */
class CenterFragmentViewModelsDefault2(
    val ownerProducer: ZeroArgFunction<ViewModelStoreOwner>,
) : ZeroArgFunction<ViewModelStoreOwner> {
    /**
     * Each call is passed straight to ownerProducer, and no owner is kept here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
