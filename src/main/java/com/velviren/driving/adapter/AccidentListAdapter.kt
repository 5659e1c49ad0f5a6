/*
 * Binds each AccidentDetail to an accident list row, showing its escalation name and address; taps
 * on the row root go to the adapter's child-click listener, not the item listener.
 */
package com.velviren.driving.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.velviren.driving.R

class AccidentListAdapter :
 BaseQuickAdapter<AccidentDetail, BaseViewHolder>(R.layout.item_accident_list) {

    override fun convert(holder: BaseViewHolder, bean: AccidentDetail?) {
        holder.setText(R.id.tv_accident_num,bean?.escalationName)
        holder.setText(R.id.tv_accident_address,bean?.address)
        holder.addOnClickListener(R.id.root_accident)

    }
}
