/*
 * Puts each string label from the supplied list into tv_item_1 of a layout_center_item_x row.
 */
package com.velviren.driving.ui.adapter.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class CenterXAdapter(mData:ArrayList<String>): BaseQuickAdapter<String,BaseViewHolder>(R.layout.layout_center_item_x,mData) {
    override fun convert(holder: BaseViewHolder, label: String?) {
        holder.setText(R.id.tv_item_1,label)
    }
}
