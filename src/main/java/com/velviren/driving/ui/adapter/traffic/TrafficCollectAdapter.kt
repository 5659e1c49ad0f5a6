/*
 * Binds one row per sign category: a heading, a sign count and a five-column grid that previews at
 * most the first five signs through a nested TrafficShortHandPreAdapter. Each bind builds a new
 * nested adapter and layout manager and fills them with the preview slice. It also wires the
 * nested item clicks to open TrafficCollectionActivity, passing the whole list as JSON under
 * "data" and a "1/n" label under "title". Taps on the row itself go up to whoever owns this
 * adapter.
 */
package com.velviren.driving.ui.adapter.traffic

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.JsonUtils
import app.loveddt.com.bean.TrafficSignBean
import app.loveddt.com.bean.TrafficSignDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.R
import com.velviren.driving.ui.activity.traffic.TrafficCollectionActivity
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import java.io.Serializable

class TrafficCollectAdapter :
    BaseQuickAdapter<TrafficSignBean, BaseViewHolder>(R.layout.item_traffic_collect) {

    override fun convert(holder: BaseViewHolder, bean: TrafficSignBean?) {
        bean?.let {
            holder.setText(R.id.tv_type, bean.typeName)
            val preAdapter = TrafficShortHandPreAdapter()
            holder.getView<RecyclerView>(R.id.rv_sign).apply {
                layoutManager = GridLayoutManager(mContext, 5)
                // Holders are recycled and rebound, so the spacing decoration is added only on the
                // first bind; adding it on every bind would stack the 16dp offsets.
                if (itemDecorationCount == 0) {
                    val decoration =
                        GridEdgeSpacingItemDecoration(5, DensityUtil.dip2px(mContext, 16f))
                    addItemDecoration(decoration)
                }
                adapter = preAdapter
            }
            // Any preview tap opens the full list and the tapped position is not passed on, so the
            // title always starts at 1/n; a null list makes the tap do nothing.
            preAdapter.setOnItemClickListener { adapter, _, position ->
                bean.list?.let { signs ->
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "data" to JsonUtils.toJson(signs),
                        "title" to "1/${signs.size}",
                    )
                    val params = arrayListOf<Pair<String, Any?>>()
                    params.addAll(pairs)
                    // The branches are tried top to bottom, so a String is stored as a String
                    // before CharSequence or Serializable can match, and an ArrayList before
                    // Serializable; a null or unmatched value adds no extra.
                    val intent = Intent(mContext, TrafficCollectionActivity::class.java)
                    // Copy each pair into the intent extras according to its value type
                    params.forEach { (name, value) ->
                        when (value) {
                            is Int -> intent.putExtra(name, value)
                            is Byte -> intent.putExtra(name, value)
                            is Char -> intent.putExtra(name, value)
                            is Short -> intent.putExtra(name, value)
                            is Boolean -> intent.putExtra(name, value)
                            is Long -> intent.putExtra(name, value)
                            is Float -> intent.putExtra(name, value)
                            is Double -> intent.putExtra(name, value)
                            is String -> intent.putExtra(name, value)
                            is CharSequence -> intent.putExtra(name, value)
                            is Parcelable -> intent.putExtra(name, value)
                            is Array<*> -> intent.putExtra(name, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(name, value)
                            is Serializable -> intent.putExtra(name, value)
                            is BooleanArray -> intent.putExtra(name, value)
                            is ByteArray -> intent.putExtra(name, value)
                            is ShortArray -> intent.putExtra(name, value)
                            is CharArray -> intent.putExtra(name, value)
                            is IntArray -> intent.putExtra(name, value)
                            is LongArray -> intent.putExtra(name, value)
                            is FloatArray -> intent.putExtra(name, value)
                            is DoubleArray -> intent.putExtra(name, value)
                            is Bundle -> intent.putExtra(name, value)
                            is Intent -> intent.putExtra(name, value as Parcelable)
                        }
                    }
                    mContext.startActivity(intent)
                }
            }
            // Shows the size of the full list, not of the preview, followed by a unit suffix; a
            // null list reads as 0.
            holder.setText(
                R.id.tv_type_num, "${bean.list?.size ?: 0}张"
            )
            // Preview only the first five items
            val list = arrayListOf<TrafficSignDetailBean>()
            // Example: with 8 signs, indices 0 through 4 pass the check, so five thumbnails show
            // while the header reads 8 and a tap sends all 8. With fewer than five, all of them
            // show.
            bean.list?.let { signs ->
                signs.forEachIndexed { index, data ->
                    if (index <= 4) {
                        list.add(data)
                    }
                }
            }
            // Replaces the nested data with the preview slice; an empty slice leaves the grid
            // empty.
            preAdapter.setNewData(list)
            // Registers the row root with the child-click callback, so the owner decides what a
            // row tap does.
            holder.addOnClickListener(holder.itemView.id)
        }
    }

}
