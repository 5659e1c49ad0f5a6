/*
 * Binds each accident record into an item_accident_list row: the escalation name and address go
 * into two text views, and taps on root_accident are reported through the adapter's child-click
 * listener.
 */
package com.velviren.driving.ui.adapter.accident

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.velviren.driving.R

class AccidentListAdapter : BaseQuickAdapter<AccidentDetail, BaseViewHolder>(R.layout.item_accident_list) {
    override fun convert(holder: BaseViewHolder, item: AccidentDetail?) {
        holder.setText(R.id.tv_accident_num,item?.escalationName)
        holder.setText(R.id.tv_accident_address,item?.address)
        holder.addOnClickListener(R.id.root_accident)
    }
}
