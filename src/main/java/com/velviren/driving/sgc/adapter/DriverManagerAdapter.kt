/*
 * Lists DriverAuthDetail entries with the applicant's initial, full name and masked phone, and
 * makes the whole row a click target for the screen.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.velviren.core.ext.maskPhone
import com.velviren.driving.R

class DriverManagerAdapter :
    BaseQuickAdapter<DriverAuthDetail, BaseViewHolder>(R.layout.item_manager_driver) {
    override fun convert(holder: BaseViewHolder, bean: DriverAuthDetail?) {
        bean?.let { d ->
            holder.setText(R.id.tv_name_first, d.applicantName?.substring(0, 1))
            holder.setText(R.id.tv_nick_name, d.applicantName)
            holder.setText(R.id.tv_phone, d.phone?.maskPhone())
            // The divider hides at position itemCount - 2, e.g. with 4 items only the row at
            // position 2 hides it while the last row keeps it.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 2)
        }
        holder.addOnClickListener(R.id.root_driver)
    }
}
