/*
 * Lists risk sources by name, with the description view shown only when showDesc is set and a
 * divider under every row except the last; row taps go to the child click listener.
 */
package com.velviren.driving.sgc.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.velviren.core.ext.invisible
import com.velviren.core.ext.show
import com.velviren.driving.R

class RRARiskSourceAdapter(val showDesc: Boolean = false) :
    BaseQuickAdapter<RRARiskSourceBean, BaseViewHolder>(R.layout.item_rra_risk_source) {
    override fun convert(holder: BaseViewHolder, item: RRARiskSourceBean?) {
        item?.let {
            holder.setText(R.id.tv_title, it.name)
            // showDesc is fixed at construction, so every row shows or hides the description
            // alike.
            holder.setVisible(R.id.tv_desc, showDesc)
            val viewLine = holder.getView<View>(R.id.view_line)
            if (holder.absoluteAdapterPosition == itemCount - 1) {
                viewLine.invisible()
            } else {
                viewLine.show()
            }
            holder.addOnClickListener(R.id.root_rra_risk_source_id)
        }
    }
}
