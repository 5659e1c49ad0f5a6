/*
 * Binds one inspection record row: the value of isFinish() picks the label text and an optional
 * status badge, and num drives an exception-count badge. Taps on the row root are routed to the
 * adapter's item-child click listener.
 */
package com.velviren.driving.ui.adapter.inspect

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.InspectionDetail
import com.velviren.driving.R

class InspectionListAdapter : BaseQuickAdapter<InspectionDetail, BaseViewHolder>(R.layout.item_inspection_list) {

    override fun convert(helper: BaseViewHolder, item: InspectionDetail?) {
        if(item != null) {
            // 0 gives the label "无异常" and no badge. 1 and 2 keep "异常项：" and show a badge with its
            // own text and fixed color. Any other value blanks the label.
            val state = item.isFinish()
            val number = item.num
            var stateDesc = "异常项："
            when(state){
                0 -> stateDesc = "无异常"
                1 -> {
                    helper.setText(R.id.tv_exception_status, "去整改")
                    val colorH = Color.parseColor("#A70101")
                    helper.setTextColor(R.id.tv_exception_status, colorH)
                }
                2 -> {
                    helper.setText(R.id.tv_exception_status, "整改完成")
                    val colorH = Color.parseColor("#006066")
                    helper.setTextColor(R.id.tv_exception_status, colorH)
                }
                else -> {
                    // 空
                    stateDesc=""
                }
            }
            // setVisible hides with INVISIBLE, so a hidden badge still takes up its space.
            helper.setVisible(R.id.tv_exception_status, state == 1 || state == 2) // 显示和隐藏
            // The count text is always set, but it shows only when num is above 0.
            helper.setVisible(R.id.tv_exception_num, number > 0) // 显示和隐藏
            helper.setText(R.id.tv_exception_num, "${number}")

            helper.setText(R.id.tv_inspect_name, item.inspectName)
            helper.setText(R.id.tv_inspect_time, item.createDate)
            helper.setText(R.id.tv_exception, stateDesc)

            helper.addOnClickListener(R.id.root_inspect)

        }
    }
}
