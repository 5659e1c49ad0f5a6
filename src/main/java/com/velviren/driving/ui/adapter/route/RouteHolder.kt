/*
 * Holds the route row's child views so an adapter's bind step can fill them. Each view is found by
 * id on first use and then cached for the holder's lifetime, so recycled holders skip repeated
 * searches.
 */
package com.velviren.driving.ui.adapter.route

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import com.velviren.driving.view.MeterView

class RouteHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lazy lookup runs findViewById once per holder; an id absent from the inflated layout
     * yields null, noticed only on first use.
     */
    val tvTime by lazy { itemView.findViewById<TextView>(R.id.tv_time) }
    val tvAddress by lazy { itemView.findViewById<TextView>(R.id.tv_address) }
    val tvTimeHour by lazy { itemView.findViewById<TextView>(R.id.tv_time_hour) }
    val tvDistance by lazy { itemView.findViewById<TextView>(R.id.tv_distance) }
    val tvRowCount by lazy { itemView.findViewById<TextView>(R.id.tv_row_count) }
    val mv by lazy { itemView.findViewById<MeterView>(R.id.mv) }
    val tvType1 by lazy { itemView.findViewById<TextView>(R.id.tv_type_1) }
    val tvType2 by lazy { itemView.findViewById<TextView>(R.id.tv_type_2) }
    val tvType3 by lazy { itemView.findViewById<TextView>(R.id.tv_type_3) }
    val tvMvScore by lazy{itemView.findViewById<TextView>(R.id.tv_mv_score)}
    val clTop by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_top) }
    val tvStartEndTime by lazy { itemView.findViewById<TextView>(R.id.tv_start_end_time) }
    /**
     * The only image view; every other lookup is a text or layout view.
     */
    val ivShortTag by lazy { itemView.findViewById<ImageView>(R.id.iv_short_tag) }
}
