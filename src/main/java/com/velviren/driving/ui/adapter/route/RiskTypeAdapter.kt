/*
 * Binds each DangerousBean to a risk-type chip and picks one of three looks: selected, unselected
 * with a nonzero count, or unselected with a zero count. The label and count badge are filled in
 * after the style branch. The chip root is registered as a child click target, so a listener on
 * the adapter can handle selection.
 */
package com.velviren.driving.ui.adapter.route

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.DangerousBean
import com.velviren.driving.R

class RiskTypeAdapter :BaseQuickAdapter<DangerousBean,BaseViewHolder>(R.layout.item_risk_type){
    override fun convert(holder: BaseViewHolder, bean: DangerousBean?) {
        if(bean!=null){
            val count = bean.num
            val isSelected = bean.isSelected
            // Selection wins over the count, so a selected bean with num 0 still gets the selected
            // styling while its badge stays hidden.
            if(isSelected){
                holder.setTextColor(R.id.tv_risk_type,Color.WHITE)
                holder.setBackgroundRes(R.id.root_risk,R.drawable.shape_risk_selected)
                holder.setBackgroundRes(R.id.tv_risk_count,R.drawable.shape_num_selected)
                holder.setTextColor(R.id.tv_risk_count,Color.parseColor("#DF3A3A"))
            }else{
                if (count > 0){
                    holder.setTextColor(R.id.tv_risk_type,Color.parseColor("#DF3A3A"))
                    holder.setBackgroundRes(R.id.root_risk,R. drawable.shape_exist_risk)
                    holder.setBackgroundRes(R.id.tv_risk_count,R.drawable.shape_risk_selected)
                    holder.setTextColor(R.id.tv_risk_count,Color.WHITE)
                }else{
                    holder.setTextColor(R.id.tv_risk_type,mContext.getColor(R.color.black40))
                    holder.setBackgroundRes(R.id.tv_risk_count,R.drawable.shape_num_default)
                    holder.setBackgroundRes(R.id.root_risk,R.drawable.shape_risk_default)
                    holder.setTextColor(R.id.tv_risk_count,Color.parseColor("#DF3A3A"))
                }
            }
            holder.setText(R.id.tv_risk_type,bean.text)
            // setGone shows the badge when count > 0 and removes it from layout otherwise; for
            // example, num 3 unselected gets the exist-risk background and a visible badge reading
            // 3.
            holder.setGone(R.id.tv_risk_count,count > 0)
            holder.setText(R.id.tv_risk_count, count.toString())
            holder.addOnClickListener(R.id.root_risk)
        }
    }
}
