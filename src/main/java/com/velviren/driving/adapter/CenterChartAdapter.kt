/*
 * Draws a bar chart of Records scores in a RecyclerView. Each item gets a 50dp-wide bar whose
 * background and height are derived from its score, and tapping an item passes its record to the
 * listener given at construction. mData is a public var that can be swapped out, and the item
 * count is read from it on every call.
 */
package com.velviren.driving.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class CenterChartAdapter(
    var mData : List<Records> = arrayListOf(),
    val listener : (Records) -> Unit
) : RecyclerView.Adapter<CenterChartHolder>() {

    override fun onBindViewHolder(holder : CenterChartHolder, position : Int) {
        mData?.apply {
            this[position].apply {
                // Background bands: below 60 uses shape_d23d24_10r, above 90 uses
                // shape_419462_10r, and 60 to 90 inclusive uses shape_ff9a2e_10r.
                holder.ll1.setBackgroundResource(
                    if (score < 60f) {
                        R.drawable.shape_d23d24_10r
                    } else {
                        if (score > 90f) {
                            R.drawable.shape_419462_10r
                        } else {
                            R.drawable.shape_ff9a2e_10r
                        }
                    }
                )

                val layoutParams = holder.tvItem1.layoutParams
                // The height in dp is piecewise. Below 60 the score is scaled by 80/75, so 45
                // gives 48. From 60 up to 90 it is 75 plus the amount over 60, so 70 gives 85.
                // From 90 up to 100 it is 105 plus the amount over 90, so 95 gives 110. At 100 or
                // more it is capped at 120.
                val height = when {
                    score < 60f -> {
                        if (score != 0.0) {
                            (score * (80f/75f))
                        } else {
                            0.0
                        }
                    }
                    score < 90f -> {
                        75f + ((score - 60) * (1f))
                    }
                    score < 100f -> {
                        105f + ((score - 90) * (1f))
                    }
                    else -> {
                        120.0
                    }
                }
                //设置view参数
                //设置宽度
                layoutParams.width = DisplayUtils.dpToPxInt(holder.itemView.context, 50.0)
                //设置高度
                layoutParams.height = DisplayUtils.dpToPxInt(holder.itemView.context, height)
                holder.tvItem1.layoutParams = layoutParams
                // The listener is replaced on every bind and captures this record, so a recycled
                // view reports the item it currently shows.
                holder.itemView.setOnClickListener {
                    listener(this)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : CenterChartHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.layout_center_item,
            parent,
            false
        )
            .run {
                CenterChartHolder(this)
            }
    }

    override fun getItemCount() : Int {
        return mData?.run { size } ?: 0
    }
}
