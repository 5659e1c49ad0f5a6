/*
 * View holder that inflates its own data-binding layout from a resource ID using the parent's
 * context. It does not attach the view, and it leaves item binding to subclasses.
 */
package com.velviren.core.base.binding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingViewHolder<B : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes id: Int
) : BindingViewHolder<B>(
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), id, parent, false)
) {

    /**
     * The item is untyped and may be null, so subclasses must check and cast it.
     */
    abstract fun bind(item: Any?)
}
