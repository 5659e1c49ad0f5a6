/*
 * Supplies a plain list of strings to an AdapterView such as a Spinner, inflating
 * spinner_list_item and showing each entry in white text. It follows the view-holder pattern: a
 * freshly inflated row keeps its TextView in the view tag, and recycled rows read it back instead
 * of searching again.
 */
package com.velviren.driving.ui.adapter.common

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.velviren.driving.R

class SpinnerListAdapter(val items: List<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * When no view is recycled, a new one is inflated and its holder is stored in the tag.
     * Otherwise the cached TextView is reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        var textView: TextView? = null
        if (convertView == null) {
            val context = parent?.context
            view = View.inflate(context, R.layout.spinner_list_item, null)
            textView = view?.findViewById(R.id.text_view_spinner)
            view?.tag = SpinnerViewHolder(textView)
        } else {
            // The cast assumes every convertView was created by this adapter and therefore carries
            // a SpinnerViewHolder tag.
            val viewHolder = convertView.tag as SpinnerViewHolder
            textView = viewHolder.textView
        }
        textView?.text = getItem(position)
        textView?.setTextColor(Color.WHITE)
        return view!!
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    class SpinnerViewHolder(var textView: TextView?)
}
