/*
 * Inflates the same route row layout for every view type; subclasses must supply item count and
 * binding.
 */
package com.velviren.driving.ui.adapter.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R

abstract class RouteAdapter : RecyclerView.Adapter<RouteHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteHolder {
        // False: RecyclerView attaches the row itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.fragment_route_item, parent, false)
        return RouteHolder(inflate)
    }
}
