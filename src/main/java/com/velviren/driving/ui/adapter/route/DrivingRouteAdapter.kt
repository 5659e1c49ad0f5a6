/*
 * Lists driving routes and delegates each row's content to the RouteView in its layout. That view
 * receives the record plus both constructor callbacks. Clicks on route_view are also reported
 * through the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.route

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.driving.R
import com.velviren.driving.view.widget.RouteView

@SuppressLint("CheckResult")
class DrivingRouteAdapter(
    private val changeTypeListener: (Int, Int, Records?) -> Unit,
    private val reasonCallback: (String?) -> Unit
) :
    BaseQuickAdapter<Records, BaseViewHolder>(R.layout.fragment_route_item) {

    override fun convert(holder: BaseViewHolder, item: Records?) {
        holder.getView<RouteView>(R.id.route_view)?.bindData(item, changeTypeListener, reasonCallback)
        holder.addOnClickListener(R.id.route_view)
    }
}
