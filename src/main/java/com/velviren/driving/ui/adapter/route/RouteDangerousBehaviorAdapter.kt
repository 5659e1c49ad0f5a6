/*
 * Renders one recorded driving event per row: a shortened time, a metric line, an action label and
 * an appeal status badge. The behavior code drives three separate decisions: the improve-button
 * check, the metric text and the label. Adding a code therefore means updating all three. The
 * appeal icon and the improve button are reported to the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.route

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R

class RouteDangerousBehaviorAdapter : BaseQuickAdapter<RecordRoute, BaseViewHolder>(R.layout.item_route_dangerous_behavior) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, route: RecordRoute?) {
        route?.let {
            var time = it.happenTime
            // When time is null or empty, tv_time is not written at all.
            if(!time.isNullOrEmpty()){
                val timeArray = time.split("-")
                val tvTime = holder.getView<TextView>(R.id.tv_time)
                // More than two dash-separated parts is taken as a full date. Dropping five
                // leading and three trailing characters turns a "yyyy-MM-dd HH:mm:ss" value into
                // "MM-dd HH:mm". Other values are shown as they are.
                if(timeArray.size>2){
                    // 去除年份信息
                    tvTime.text = time.substring(5,time.length-3)}
                else tvTime.text=time
            }

            val speed = it.speed
            val limitSpeed = it.limitSpeed
            val gVal = it.gravityValue
            val tvTypeAndValue = holder.getView<TextView>(R.id.tv_type_and_value)
            val tvAction = holder.getView<TextView>(R.id.tv_action)
            val btnImprove = holder.getView<View>(R.id.btn_improve)
            val behavior = it.dangerousBehavior
            // Codes 20, 21 and 22 are the smooth stop, start and speed-control events labelled
            // below. Together with 5 (overspeed), they are the only codes that show the improve
            // button.
            val isAim = behavior==20||behavior==21||behavior==22
            if(behavior !=5 && !isAim){
                btnImprove.gone()
            }else{
                btnImprove.visible()
            }
            // Speed is always formatted to two decimals. The second part depends on the code: the
            // speed limit for 5, the kind of phone distraction for 4, 7, 8 and 9, nothing for 20
            // to 22, and for other codes a G value only when gravityValue is non-empty.
            tvTypeAndValue.text = when(behavior){
                5->"速度：${String.format("%.2f",speed?.toFloat())}km/h，限速：${String.format("%.2f",limitSpeed?.toFloat())}km/h"
                4->"速度：${String.format("%.2f",speed?.toFloat())}km/h，分神：解锁手机"
                7->"速度：${String.format("%.2f",speed?.toFloat())}km/h，分神：接电话"
                8->"速度：${String.format("%.2f",speed?.toFloat())}km/h，分神：打电话"
                9->"速度：${String.format("%.2f",speed?.toFloat())}km/h，分神：触碰手机"
                20,21,22->"速度：${String.format("%.2f",speed?.toFloat())}km/h"

                else->{
                    if(!TextUtils.isEmpty(gVal)){
                        "速度：${String.format("%.2f",speed?.toFloat())}km/h，G值：${String.format("%.2f",gVal?.toFloat())}g"
                    }else{
                        "速度：${String.format("%.2f",speed?.toFloat())}km/h"
                    }
                }
            }

            // Codes without a label here, including any new ones, get an empty action text.
            tvAction.text = when(behavior){
                5->"超速"
                0->"正常"
                1->"中度急刹车"
                4,7,8,9->"分神"
                14->"重度急刹车"
                13->"轻度急刹车"
                2->"急加速"
                3->"急转弯"
                6->"紧急制动"
                20->"平稳停车"
                21->"平稳起步"
                22->"平稳控速"


                else -> ""
            }
            val tvSpeedStatus = holder.getView<TextView>(R.id.tv_speed_status)
            // Each branch sets the badge visibility explicitly because rows are recycled. An
            // appeal state of 2 with isDispose 1 shows the processing badge whatever appealReason
            // holds.
            if(it.isAppeal==2){
                if(it.isDispose==1){
                    //1：客服处理中
                    tvSpeedStatus?.visibility = View.VISIBLE
                    tvSpeedStatus?.setBackgroundResource(R.drawable.shape_handing)
                    tvSpeedStatus?.text="处理中"
                }
                else{
                    //1：申诉成功 2：申诉驳回
                    when(it.appealReason){
                        1-> {
                            tvSpeedStatus?.text="申诉成功"
                            tvSpeedStatus?.setBackgroundResource(R.drawable.shape_handing_success)
                            tvSpeedStatus?.visibility = View.VISIBLE
                        }
                        2->{
                            tvSpeedStatus?.text="申诉驳回"
                            tvSpeedStatus?.setBackgroundResource(R.drawable.shape_handing_reject)
                            tvSpeedStatus?.visibility = View.VISIBLE
                        }
                        else->{
                            tvSpeedStatus?.visibility = View.GONE
                        }
                    }
                }

            }
            else {
                tvSpeedStatus?.visibility = View.GONE
            }
            // A tap on btn_improve can only arrive while it is visible, which is for codes 5 and
            // 20 to 22.
            holder.addOnClickListener(R.id.iv_route_appeal,R.id.btn_improve)
        }

    }
}
