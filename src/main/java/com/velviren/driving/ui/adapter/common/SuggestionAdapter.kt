/*
 * Binds AMap input-tip suggestions (name and address) into list rows. Empty fields are replaced
 * with a fixed fallback text, and root_sug is made clickable for the adapter's child-click
 * listener.
 */
package com.velviren.driving.ui.adapter.common

import android.text.TextUtils
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class SuggestionAdapter : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_suggestion) {
    override fun convert(holder: BaseViewHolder, item: Tip?) {
        val title = item?.name
        val address = item?.address
        holder.setText(R.id.tv_key, if (TextUtils.isEmpty(title)) "无" else title)
        holder.setText(R.id.tv_address, if (TextUtils.isEmpty(address)) "无" else address)
        holder.addOnClickListener(R.id.root_sug)
    }
}
