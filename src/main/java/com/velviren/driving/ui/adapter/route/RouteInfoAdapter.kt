/*
 * An abstract list adapter that always reports five rows from route_info_item and binds no data,
 * so each row keeps its inflated content.
 */
package com.velviren.driving.ui.adapter.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R

abstract class RouteInfoAdapter : RecyclerView.Adapter<RouteInfoHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteInfoHolder {
       val itemView =  LayoutInflater.from(parent.context).inflate(R.layout.route_info_item,parent,false)
        val holder = RouteInfoHolder(itemView)
        // The listener is attached once per created holder, so recycled holders keep it;
        // subclasses receive the holder itself and can read its position.
        holder.tvBehavior?.setOnClickListener {
            onItemClick(holder)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RouteInfoHolder, position: Int) {
    }

    abstract fun onItemClick(holder: RouteInfoHolder)

    override fun getItemCount(): Int {
        return  5
    }
}
