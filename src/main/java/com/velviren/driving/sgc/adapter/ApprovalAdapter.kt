/*
 * Renders an approval timeline in which each ApprovalBean is one step, showing the name initial,
 * the name, any reject reason, and either the creation time or a coloured status label. convert
 * chooses the layout from the row's position: the first row is the applicant and shows the time
 * and applyType, later rows show the approver's status, and the last row drops the dashed
 * connector. MainManager.userInfo supplies the current user's nickName, which is used to tag rows
 * with 我.
 */
package com.velviren.driving.sgc.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.ApprovalBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R

class ApprovalAdapter : BaseQuickAdapter<ApprovalBean, BaseViewHolder>(R.layout.item_approval) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, bean: ApprovalBean?) {
        bean?.let { d ->
            holder.setText(R.id.tv_name_first, d.nickName?.substring(0, 1))
            // The current user is recognised only by equal nickName strings, and on row 0 this 我
            // suffix is overwritten below by the applyType form.
            if (d.nickName == MainManager.userInfo?.nickName) {
                holder.setText(R.id.tv_name, d.nickName + "（我）")
            } else {
                holder.setText(R.id.tv_name, d.nickName)
            }
            // Only REJECTED shows a reason; every other status clears the text, which also removes
            // text left over in a recycled view.
            if (d.approveStatus == "REJECTED") {
                holder.setText(R.id.tv_reason, d.approveReason)
            } else {
                holder.setText(R.id.tv_reason, "")
            }
            val view = holder.getView<View>(R.id.xuxian)
            val viewTime = holder.getView<AppCompatTextView>(R.id.tv_approval_time)
            val viewStatus = holder.getView<AppCompatTextView>(R.id.tv_approval_status)
            // There are four position cases. With one item, that row is both first and last, so
            // the line is hidden and the time is shown. With three items, row 0 shows the line and
            // the time, row 1 shows the line and the status, and row 2 shows the status without
            // the line.
            if (holder.absoluteAdapterPosition == itemCount - 1) {
                if (holder.absoluteAdapterPosition == 0) {
                    view.hide()
                    viewTime.show()
                    viewStatus.hide()
                    holder.setText(R.id.tv_name, d.nickName + "（" + d.applyType + "）")
                } else {
                    view.hide()
                    viewTime.hide()
                    viewStatus.show()
                }
            } else {
                if (holder.absoluteAdapterPosition == 0) {
                    view.show()
                    viewTime.show()
                    viewStatus.hide()
                    holder.setText(R.id.tv_name, d.nickName + "（" + d.applyType + "）")
                } else {
                    view.show()
                    viewTime.hide()
                    viewStatus.show()
                }
            }
            // The time is set on every row, but it stays hidden on rows other than the first.
            viewTime.text = d.createTime
            // The label and colour are set even on row 0, where the status view is hidden; a null
            // or unknown status falls to else and looks the same as CANCELLED in grey.
            when (d.approveStatus) {
                "RETURNED" -> {
                    viewStatus.text = "已归还"
                    viewStatus.setTextColor(Color.parseColor("#F4AB5D"))
                }

                "PENDING" -> {
                    viewStatus.text = "审批中"
                    viewStatus.setTextColor(Color.parseColor("#F4AB5D"))
                }

                "CANCELLED" -> {
                    viewStatus.text = "已撤销"
                    viewStatus.setTextColor(Color.parseColor("#999999"))
                }

                "REJECTED" -> {
                    viewStatus.text = "审批拒绝"
                    viewStatus.setTextColor(Color.parseColor("#E86B63"))
                }

                "APPROVED" -> {
                    viewStatus.text = "审批通过"
                    viewStatus.setTextColor(Color.parseColor("#5DC170"))
                }

                else -> {
                    viewStatus.text = "已撤销"
                    viewStatus.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }
}
