/*
 * Abstract RecyclerView adapter whose row count follows mData; subclasses decide what a tap on a
 * row's tv_up view does by implementing onItemClick.
 */
package com.velviren.driving.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import com.velviren.driving.viewmodel.SaveNotUpModel

abstract class DialogNotUpAdapter(var mData: ArrayList<SaveNotUpModel>) : RecyclerView.Adapter<DialogNotUpHolder>() {

    abstract fun onItemClick(holder: DialogNotUpHolder)

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogNotUpHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The click listener is attached once, when the holder is created, and is reused each time
        // the row is recycled; it passes the holder, not a position, to onItemClick.
        return DialogNotUpHolder(inflater.inflate(R.layout.item_dialog_rounte_not_up, parent, false))
            .also { holder ->
                holder.tvUp?.setOnClickListener { onItemClick(holder) }
            }
    }

    override fun onBindViewHolder(holder: DialogNotUpHolder, position: Int) {}
}
