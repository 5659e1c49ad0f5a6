/*
 * Binds one traffic-sign category card: its name, a count label, a circular progress ring with a
 * percentage, and a four-column grid previewing up to four of its signs. Each bind builds a fresh
 * preview adapter. Its item clicks open TrafficShorthandDetailActivity with the category's
 * typeName and typeId as extras, whichever preview sign was tapped. Clicks on the outer card go
 * through this adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.traffic

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loveddt.com.bean.TrafficSignBean
import app.loveddt.com.bean.TrafficSignDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar
import com.velviren.driving.R
import com.velviren.driving.ui.activity.traffic.TrafficShorthandDetailActivity
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import java.io.Serializable

/**
 * 交通标志一级列表
 */
class TrafficShortHandAdapter :
    BaseQuickAdapter<TrafficSignBean, BaseViewHolder>(R.layout.item_traffic_sign) {

    override fun convert(holder: BaseViewHolder, item: TrafficSignBean?) {
        item?.run {
            holder.setText(R.id.tv_type, item.typeName)
            holder.setText(
                R.id.tv_type_num,
                "${item.num}${mContext.resources.getString(R.string.course_41)}"
            )
            val rv_sign = holder.getView<RecyclerView>(R.id.rv_sign)
            val pb_sign = holder.getView<CircleProgressBar>(R.id.pb_sign)
            val preAdapter = TrafficShortHandPreAdapter()

            rv_sign.layoutManager = GridLayoutManager(mContext, 4)
            // Recycled holders already carry the decoration from an earlier bind; adding it again
            // would stack the 16dp spacing each time the row is rebound.
            if (rv_sign.itemDecorationCount == 0) {
                val space = DisplayUtils.dpToPxInt(mContext, 16.0)
                rv_sign.addItemDecoration(GridEdgeSpacingItemDecoration(4, space))
            }
            rv_sign.adapter = preAdapter
            // The tapped position is not used, so every preview sign in a card opens the same
            // category detail screen.
            preAdapter.setOnItemClickListener { adapter, view, position ->
                val extras = listOf<Pair<String, Any?>>(
                    "title" to this.typeName,
                    "typeId" to this.typeId
                )
                val intent = Intent(mContext, TrafficShorthandDetailActivity::class.java)
                // 按值的类型写入 Intent 参数
                for ((name, value) in extras) {
                    // Branches are checked top to bottom and the first match wins, so a String
                    // takes the String overload before CharSequence or Serializable; a null value,
                    // or one whose type no branch matches, adds no extra.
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
                        is Intent -> intent.putExtra(name, value)
                    }
                }
                mContext.startActivity(intent)
            }
            // A missing rate counts as zero; the fraction is scaled to a percentage and truncated,
            // so 0.456 gives 45.
            pb_sign.progress = ((this.rate ?: 0f) * 100).toInt()
            // The label reads the progress already stored on the bar, so the text and the ring
            // show the same number.
            holder.setText(
                R.id.tv_progress,
                "${mContext.resources.getString(R.string.course_42)}\n${pb_sign.progress}%"
            )
            val list = mutableListOf<TrafficSignDetailBean>()
            // Keeping indexes 0 to 3 limits the preview to one row of the four-column grid; a null
            // list leaves the preview empty.
            this.list?.forEachIndexed { index, trafficSignDetailBean ->
                if (index <= 3)
                    list.add(trafficSignDetailBean)
            }
            preAdapter.setNewData(list)
            holder.addOnClickListener(holder.itemView.id)
        }
    }

}
