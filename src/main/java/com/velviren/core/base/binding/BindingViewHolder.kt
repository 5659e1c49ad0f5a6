/*
 * Generic view holder whose item view is the root of a data binding.
 */
package com.velviren.core.base.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<B : ViewDataBinding>(
    binding: B
) : RecyclerView.ViewHolder(binding.root)
