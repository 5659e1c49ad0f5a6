/*
 * Binds each AccidentHome row to a title, a nested two-column staggered grid of its videos and a
 * tappable more link. Each bind creates a fresh WeekVideoAdapter for the row's inner list and
 * fills it with videoDTOS. It wires that adapter's child clicks to openVideoActivity, which copies
 * the tapped video's fields into an Intent and starts WeekStudyActivity. Taps on ll_more go to
 * whatever item-child listener is set on this adapter.
 */
package com.velviren.driving.ui.adapter.course

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.velviren.driving.R
import com.velviren.driving.ui.activity.week.WeekStudyActivity
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.StaggeredDecoration

import java.io.Serializable

/**
 * 事故课程列表适配器
 */
class WeekHomeAdapter: BaseQuickAdapter<AccidentHome, BaseViewHolder>(R.layout.item_week_home) {
	public override fun convert(helper: BaseViewHolder, item: AccidentHome?) {
		item?.run {
			helper.setText(R.id.tv_course_title,name)
			val rvVideos = helper.getView<RecyclerView>(R.id.rv_video)
			val adapter = WeekVideoAdapter()
			rvVideos.adapter = adapter
			rvVideos.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
			// Rows are recycled, and convert runs again on every rebind, so the spacing decoration
			// is added only the first time; without this check each rebind would stack another
			// decoration and widen the gaps.
			if (rvVideos.itemDecorationCount==0) rvVideos.addItemDecoration(StaggeredDecoration(DisplayUtils.dpToPxInt(mContext, 5.0)))
			adapter.setNewData(videoDTOS)
			// Fires for root_item, the child view that WeekVideoAdapter registers, and position
			// indexes the inner adapter's data, not this one's.
			adapter.setOnItemChildClickListener { adapter, view, position ->openVideoActivity(adapter,view,position)}
			helper.addOnClickListener(R.id.ll_more)
		}
	}

	private fun openVideoActivity(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// The cast holds because this method is only reached from listeners attached to
		// WeekVideoAdapter instances.
		val item = adapter.data[position] as AccidentVideo
		val extras = arrayListOf<Pair<String, Any?>>("id" to item.id,"coverImg" to item.imgUrl,
			"title" to item.name,"video" to item.videoUrl)
		val intent = Intent(mContext, WeekStudyActivity::class.java)
		// 按值的类型放入 Intent 附加数据，不支持的类型忽略
		for ((key, value) in extras) {
			// Branches are tried from the top down, so String matches before CharSequence and
			// Parcelable before Serializable. A null value, such as a missing videoUrl, matches no
			// branch, so that key is simply absent from the Intent.
			when (value) {
				is Int -> intent.putExtra(key, value)
				is Byte -> intent.putExtra(key, value)
				is Char -> intent.putExtra(key, value)
				is Short -> intent.putExtra(key, value)
				is Boolean -> intent.putExtra(key, value)
				is Long -> intent.putExtra(key, value)
				is Float -> intent.putExtra(key, value)
				is Double -> intent.putExtra(key, value)
				is String -> intent.putExtra(key, value)
				is CharSequence -> intent.putExtra(key, value)
				is Parcelable -> intent.putExtra(key, value)
				is Array<*> -> intent.putExtra(key, value as Serializable)
				is ArrayList<*> -> intent.putExtra(key, value as Serializable)
				is Serializable -> intent.putExtra(key, value)
				is BooleanArray -> intent.putExtra(key, value)
				is ByteArray -> intent.putExtra(key, value)
				is ShortArray -> intent.putExtra(key, value)
				is CharArray -> intent.putExtra(key, value)
				is IntArray -> intent.putExtra(key, value)
				is LongArray -> intent.putExtra(key, value)
				is FloatArray -> intent.putExtra(key, value)
				is DoubleArray -> intent.putExtra(key, value)
				is Bundle -> intent.putExtra(key, value)
				is Intent -> intent.putExtra(key, value as Parcelable)
				else -> Unit
			}
		}
		mContext.startActivity(intent)
	}
}
