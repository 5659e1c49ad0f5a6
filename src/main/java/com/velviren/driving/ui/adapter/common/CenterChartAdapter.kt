/*
 * Draws one vertical bar per Records score. Each bar gets a background by score band and a height
 * in dp from a piecewise mapping, and the record is passed to listener when the item is tapped.
 * data is a plain var, so replacing it needs a notify call before the list redraws.
 */
package com.velviren.driving.ui.adapter.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class CenterChartAdapter(var data:List<Records> =ArrayList(),val listener: (Records) ->Unit): RecyclerView.Adapter<CenterChartHolder>(){
    override fun onBindViewHolder(holder: CenterChartHolder, position: Int) {
        data?.let {
            val item = it[position]
            val score = item.score.toFloat()
            val h = 1.0666667f
            holder.ll1.setBackgroundResource(
                when {
                    // A score of exactly 90 falls into the else background, not the > 90 one.
                    score < 60 -> R.drawable.shape_d23d24_10r
                    score > 90 -> R.drawable.shape_419462_10r
                    else -> R.drawable.shape_ff9a2e_10r
                }
            )
            val para = holder.tvItem1.layoutParams
            // Heights in dp for example scores: 30 gives 32, 0 gives 0, 75 gives 75 + 15 = 90, 95
            // gives 110, and 100 or more gives 120. The value jumps from about 63 at score 59 to
            // 75 at score 60.
            val barHeight = when {//总分100
                score < 60 -> if(score==0f) 0f else h*score
                score < 90 -> 75 + 1*(score - 60)
                score < 100 -> 105 + 1*(score - 90)
                else -> 120f
            }
            para.width = DisplayUtils.dpToPxInt(holder.itemView.context, 50.0)
            para.height = DisplayUtils.dpToPxInt(holder.itemView.context, barHeight.toDouble())
            holder.tvItem1.layoutParams = para
            holder.itemView.setOnClickListener { listener(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterChartHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_center_item, parent, false)
        return CenterChartHolder(inflate)
    }

    override fun getItemCount(): Int {
        return data?.size ?:0
    }

}
