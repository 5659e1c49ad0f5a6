/*
 * Holds one chart item view. Its bar text view and container are looked up on first access and
 * reused after that, and the !! throws if the layout lacks either id.
 */
package com.velviren.driving.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R

class CenterChartHolder(view : View) : RecyclerView.ViewHolder(view) {
    val tvItem1 : TextView by lazy{
        itemView.findViewById<TextView>(R.id.tv_item_1)!!
    }
    val ll1 : LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.ll_1)!!}
}
