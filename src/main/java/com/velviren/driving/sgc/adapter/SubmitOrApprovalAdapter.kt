/*
 * Binds application or approval records: name initial, name, department, formatted creation time,
 * licence plate, a status icon and a type label. The cancel button is visible only when
 * businessType is "APPLICATION" and the record is "PENDING". Both the cancel and detail views
 * forward taps to the child click listener.
 */
package com.velviren.driving.sgc.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.ApprovalBean
import com.velviren.driving.R
import com.velviren.stepcounter.utils.DateUtils2

/**
 * 申请记录/审核记录列表适配器类
 *
 * @property businessType 业务类型
 */
class SubmitOrApprovalAdapter(val businessType: String?) :
    BaseQuickAdapter<ApprovalBean, BaseViewHolder>(R.layout.item_submit_or_approval) {

    /**
     * 卡片项转换
     *
     * @param holder ViewHolder
     * @param item ApprovalBean
     */
    override fun convert(holder: BaseViewHolder, item: ApprovalBean?) {
        item?.let {
            // take(1) keeps only the first character, e.g. the avatar shows the first character of
            // the nickname.
            holder.setText(R.id.tv_name_first, it.nickName?.take(1))
            holder.setText(R.id.tv_name, it.nickName)
            holder.setText(R.id.tv_dept, it.deptName)
            holder.setText(R.id.tv_time_info, DateUtils2.convertPattern("${it.createTime}", "yyyy-MM-dd HH:mm"))
            // setGone shows the licence row only when licensePlate is non-empty and removes it
            // from layout otherwise.
            holder.setGone(R.id.ll_license, !TextUtils.isEmpty(it.licensePlate))
            holder.setText(R.id.tv_car_num_info, it.licensePlate)
            holder.setVisible(R.id.tv_quash, businessType == "APPLICATION" && it.currentStatus == "PENDING")
            // A status outside these five sets no image, so a recycled row keeps the previous
            // record's icon.
            when (it.currentStatus) {
                "CANCELLED" -> holder.setImageResource(R.id.iv_approval, R.mipmap.ic_cancel)
                "PENDING" -> holder.setImageResource(R.id.iv_approval, R.mipmap.ic_pending)
                "REJECTED" -> holder.setImageResource(R.id.iv_approval, R.mipmap.ic_reject)
                "RETURNED" -> holder.setImageResource(R.id.iv_approval, R.mipmap.ic_return)
                "APPROVED" -> holder.setImageResource(R.id.iv_approval, R.mipmap.ic_approved)
            }
            // authType 0 is driver authorisation, 1 is registration and 2 is use, with vehicleType
            // picking the car kind; e.g. authType 2 with vehicleType 5 shows short-rent use, and
            // any authType above 3 shows vehicle return.
            when (it.authType) {
                0 -> holder.setText(R.id.tv_type_info, "驾驶员授权")
                1 -> when (it.vehicleType) {
                    0 -> holder.setText(R.id.tv_type_info, "公车登记")
                    1 -> holder.setText(R.id.tv_type_info, "私家车登记")
                    else -> holder.setText(R.id.tv_type_info, "长租车登记")
                }

                2 -> when (it.vehicleType) {
                    0 -> holder.setText(R.id.tv_type_info, "公车使用")
                    1 -> holder.setText(R.id.tv_type_info, "私家车使用")
                    2 -> holder.setText(R.id.tv_type_info, "长租车使用")
                    else -> holder.setText(R.id.tv_type_info, "短租车使用")
                }

                3 -> holder.setText(R.id.tv_type_info, "车辆关联")
                else -> holder.setText(R.id.tv_type_info, "车辆归还")
            }
        }
        // This runs even for a null item, so the click ids are registered on every bind.
        holder.addOnClickListener(R.id.tv_quash, R.id.tv_detail)
    }
}
