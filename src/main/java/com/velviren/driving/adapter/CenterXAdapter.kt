/*
 * Shows each string of the given list as the text of one layout_center_item_x row; the list is
 * handed straight to BaseQuickAdapter as its data.
 */
package com.velviren.driving.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R

class CenterXAdapter(mData: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_center_item_x, mData){

    override fun convert(holder: BaseViewHolder, data: String?) {
        holder.setText(R.id.tv_item_1,data)
    }
}
