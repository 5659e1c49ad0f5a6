/*
 * Binds one row per question type: a heading, a question count and a five-column grid of at most
 * five question thumbnails drawn by a nested TrafficErrorPreAdapter. Each bind makes a new nested
 * adapter and layout manager for the recycled RecyclerView and loads the preview slice into it. A
 * tap on any thumbnail starts TrafficErrorTestActivity with every question of the type as JSON in
 * "data" and "1/n" in "title". Row taps are forwarded to the owner.
 */
package com.velviren.driving.ui.adapter.traffic

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.JsonUtils
import app.loveddt.com.bean.TrafficErrorsBean
import app.loveddt.com.bean.TrafficQuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.R
import com.velviren.driving.ui.activity.traffic.TrafficErrorTestActivity
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import java.io.Serializable

class TrafficErrorsAdapter :
    BaseQuickAdapter<TrafficErrorsBean, BaseViewHolder>(R.layout.item_traffic_error) {

    override fun convert(holder: BaseViewHolder, bean: TrafficErrorsBean?) {
        bean?.let {
            holder.setText(R.id.tv_type, bean.questionType)
            val preAdapter = TrafficErrorPreAdapter()
            holder.getView<RecyclerView>(R.id.rv_sign).apply {
                layoutManager = GridLayoutManager(mContext, 5)
                // The decoration check stops a recycled grid from gaining another 16dp spacing
                // decoration on each rebind, which would add the offsets together.
                if (itemDecorationCount == 0) {
                    val decoration =
                        GridEdgeSpacingItemDecoration(5, DensityUtil.dip2px(mContext, 16f))
                    addItemDecoration(decoration)
                }
                adapter = preAdapter
            }
            // All three click arguments are ignored, so every thumbnail opens the same screen at
            // 1/n; with a null list the tap does nothing.
            preAdapter.setOnItemClickListener { _, _, _ ->
                bean.list?.let { questions ->
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "data" to JsonUtils.toJson(questions),
                        "title" to "1/${questions.size}",
                    )
                    val params = arrayListOf<Pair<String, Any?>>()
                    params.addAll(pairs)
                    // In the when below, the first matching branch wins, so the order matters:
                    // String is placed before CharSequence and Serializable, and ArrayList before
                    // Serializable; null or other types are left out of the intent.
                    val intent = Intent(mContext, TrafficErrorTestActivity::class.java)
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
            // Counts the whole list rather than the preview, with a unit suffix; a null list shows
            // 0.
            holder.setText(
                R.id.tv_type_num, "${bean.list?.size ?: 0}道"
            )
            // Preview only the first five items
            val list = arrayListOf<TrafficQuestionBean>()
            // Example: 12 questions give indices 0 to 4 in the preview, the header shows 12 and
            // the test receives all 12 with title 1/12.
            bean.list?.let { questions ->
                questions.forEachIndexed { index, data ->
                    if (index <= 4) {
                        list.add(data)
                    }
                }
            }
            // Loads the slice into the nested adapter; an empty slice leaves the grid blank.
            preAdapter.setNewData(list)
            // Lets the owner handle taps on the whole row through the child-click callback.
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
