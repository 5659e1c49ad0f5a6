/*
 * Lists risk categories with a divider under every row but the last. In edit mode the arrow is
 * hidden and the edit controls appear only for categories with isCustom == 1; otherwise the edit
 * controls are hidden and the arrow follows showNext. Taps on the arrow, edit, delete and the row
 * itself go to the adapter's child click listener, which tells them apart by view id.
 */
package com.velviren.driving.sgc.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.RRARiskCategoryBean
import com.velviren.core.ext.hide
import com.velviren.core.ext.invisible
import com.velviren.core.ext.show
import com.velviren.driving.R

class RRARiskCategoryAdapter(val showNext: Boolean = false) :
    BaseQuickAdapter<RRARiskCategoryBean, BaseViewHolder>(R.layout.item_rra_risk_category) {
    override fun convert(holder: BaseViewHolder, item: RRARiskCategoryBean?) {
        item?.let {
            holder.setText(R.id.tv_title, it.name)
            val viewLine = holder.getView<View>(R.id.view_line)
            val ivNext = holder.getView<AppCompatImageView>(R.id.iv_next)
            val clEdit = holder.getView<ConstraintLayout>(R.id.cl_edit)
            // The position is read at bind time, so a row that stops being last after an insert
            // keeps its hidden divider until it is rebound.
            if (holder.absoluteAdapterPosition == itemCount - 1) {
                viewLine.invisible()
            } else {
                viewLine.show()
            }
            if (it.isEdit) {
                ivNext.hide()
                if (it.isCustom == 1) {
                    clEdit.show()
                } else {
                    clEdit.hide()
                }
            } else {//显示正常布局
                clEdit.hide()
                // setVisible switches between visible and invisible, so the arrow keeps its space
                // when showNext is false.
                holder.setVisible(R.id.iv_next, showNext)
            }
            holder.addOnClickListener(R.id.iv_next, R.id.btn_edit, R.id.btn_delete, R.id.root_item)
        }
    }
}
