/*
 * Lists risk events from a route, turning each RecordRoute's numeric dangerousBehavior code into a
 * label, a label colour and a choice of which extra fields show. The label table, the colour
 * choice, the metric slot and the visibility test each read the code on their own, so a new code
 * must be added to every one of them to be treated consistently. Clicks on the row, the improve
 * button and the appeal icon are all reported through the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.route

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.core.ext.formatDecimal
import com.velviren.core.ext.visible
import com.velviren.core.ext.gone
import com.velviren.driving.R
import com.velviren.stepcounter.utils.DateUtils2

//风险清单
class RiskDetailAdapter : BaseQuickAdapter<RecordRoute, BaseViewHolder>(R.layout.item_risk_detail) {
    override fun convert(holder: BaseViewHolder, item: RecordRoute?) {
        item?.let {
            // Codes outside this table, such as 10, get an empty label. They still show the
            // improve button and a G value, because those checks fall through to their else
            // branches.
            val type = when (it.dangerousBehavior) {
                1 -> "中度急刹车"
                2 -> "急加速"
                3 -> "急转弯"
                4 -> "分神（解锁手机）"
                5 -> "超速"
                6 -> "紧急制动"
                7 -> "分神（接电话）"
                8 -> "分神（打电话）"
                9 -> "分神（触碰手机）"
                13 -> "轻度急刹车"
                14 -> "重度急刹车"
                20 -> "平稳停车"
                21 -> "平稳起步"
                22 -> "平稳控速"
                else -> ""
            }
            val scoreView = holder.getView<View>(R.id.btn_improve)
            // The improve button is hidden for the steady-driving codes 20 to 22 and for speeding,
            // code 5.
            if (it.dangerousBehavior == 20 || it.dangerousBehavior == 21 || it.dangerousBehavior == 22||it.dangerousBehavior==5){
                scoreView.gone()
            }else{
                scoreView.visible()
            }
            holder.setText(R.id.tv_type, type)
            // Every branch sets a colour explicitly, including black in the else case, so recycled
            // rows never keep an earlier colour.
            when (it.dangerousBehavior) {
                13 -> {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FFC107"))
                }
                1 -> {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FF9800"))
                }
                14 -> {
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#F44336"))
                }
                else -> {
                    holder.setTextColor(R.id.tv_type, Color.BLACK)
                }
            }
            holder.setText(
                R.id.tv_time,
                it.happenTime?.let { time -> DateUtils2.convertPattern(time, "yyyy.MM.dd HH:mm:ss") } ?: ""
            )

            holder.setText(R.id.tv_speed, "${it.speed?.toDouble()?.formatDecimal(2)}km/h")
            val tv_g = holder.getView<View>(R.id.tv_g)
            val tv_g_title = holder.getView<View>(R.id.tv_g_title)
            // Code 5 reuses the third metric slot for limitSpeed under a speed-limit title.
            // Distraction codes 4, 7, 8 and 9 and codes 20 to 22 hide the slot, and every other
            // code shows gravityValue in g.
            when (it.dangerousBehavior) {
                4,7,8,9,20,21,22->{
                    tv_g.gone()
                    tv_g_title.gone()
                }
                5->{
                    tv_g.visible()
                    tv_g_title.visible()
                    holder.setText(R.id.tv_g_title, "限速")
                    holder.setText(R.id.tv_g, "${it.limitSpeed?.toDouble().formatDecimal(2)}km/h")
                }
                else -> {
                    tv_g.visible()
                    tv_g_title.visible()
                    holder.setText(R.id.tv_g_title, "G值")
                    holder.setText(R.id.tv_g, "${it.gravityValue?.toDouble()?.formatDecimal(2)}g")
                }
            }
            holder.addOnClickListener(R.id.root_detail, R.id.btn_improve, R.id.iv_route_appeal)
        }
    }
}
