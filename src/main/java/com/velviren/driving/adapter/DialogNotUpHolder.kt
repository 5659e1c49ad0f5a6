/*
 * Row holder whose three TextViews are looked up lazily: each findViewById runs on first access
 * and the result is reused afterwards.
 */
package com.velviren.driving.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R

class DialogNotUpHolder(view: View) : RecyclerView.ViewHolder(view){

    val tvTime by lazy { itemView.findViewById<TextView>(R.id.tv_time) }

    val tvAddress by lazy { itemView.findViewById<TextView>(R.id.tv_address) }

    val tvUp by lazy { itemView.findViewById<TextView>(R.id.tv_up) }
}
