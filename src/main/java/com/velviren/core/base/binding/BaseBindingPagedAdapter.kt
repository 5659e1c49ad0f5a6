/*
 * Paged list adapter that hands each item to its view holder's bind method. Change detection comes
 * from the supplied diff callback.
 */
package com.velviren.core.base.binding

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

abstract class BaseBindingPagedAdapter<M, B : ViewDataBinding, VH : BaseBindingViewHolder<B>> (
    ctx: Context,
    diffCallback: DiffUtil.ItemCallback<M>
) : PagedListAdapter<M, VH>(diffCallback) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem can return null for placeholders, which is why bind takes a nullable item.
        holder.bind(getItem(position))
    }

}
