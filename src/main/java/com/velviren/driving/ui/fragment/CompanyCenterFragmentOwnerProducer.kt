/*
 * Turns a producer of any value into a ViewModelStoreOwner producer by casting each result.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class CompanyCenterFragmentOwnerProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
       return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
