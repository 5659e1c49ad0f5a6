/*
 * Shows each approval status as a checked text view whose check mark follows isChecked. The
 * adapter never changes isChecked; a tap only reaches the child click listener, so the bean must
 * be updated and the row rebound.
 */
package com.velviren.driving.sgc.adapter

import androidx.appcompat.widget.AppCompatCheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.SgcApprovalStatus
import com.velviren.driving.R

class SgcStatusAdapter : BaseQuickAdapter<SgcApprovalStatus, BaseViewHolder>(R.layout.item_approval_status) {
    override fun convert(holder: BaseViewHolder, bean: SgcApprovalStatus?) {
        bean?.let {
            holder.setText(R.id.tv_approval_status, it.text)
            holder.getView<AppCompatCheckedTextView>(R.id.tv_approval_status).isChecked = it.isChecked
            holder.addOnClickListener(R.id.tv_approval_status)
        }

    }
}
