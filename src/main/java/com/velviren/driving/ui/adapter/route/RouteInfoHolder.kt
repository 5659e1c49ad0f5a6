/*
 * Holds one route info row; the behavior text and select icon are looked up on first access and
 * then cached by lazy.
 */
package com.velviren.driving.ui.adapter.route

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R

class RouteInfoHolder(view:View):RecyclerView.ViewHolder(view) {
    val tvBehavior by lazy { itemView.findViewById<TextView>(R.id.tv_behavior) }
    val ivSelect by lazy { itemView.findViewById<ImageView>(R.id.iv_select) }
}
