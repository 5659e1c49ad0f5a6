/*
 * Renders a course screen list with two row kinds: view type 0 is a header whose three shortcut
 * views report taps to the outer adapter's child-click listener, and view type 1 holds a
 * two-column grid of course videos driven by a nested CourseItemAdapter. Each CourseBean's item
 * type picks the layout registered in init, and convert routes the holder to the matching bind
 * method. Tapping a grid cell opens CoreCourseVideoActivity with that video's fields as intent
 * extras. The first cell opens for everyone; later cells open only for VIP or trial users, and
 * everyone else sees a VIP dialog hosted by the fragment manager passed in.
 */
package com.velviren.driving.ui.adapter.course

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.gyf.cactus.core.net.driving.bean.course.CourseBean
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.manager.VipDialogHelper
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoActivity
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridSpacingItemDecoration
import java.io.Serializable
import java.util.ArrayList

/**
 * The fragment manager is kept only to host the VIP tips dialog shown from grid clicks.
 */
class CourseAdapter(
    private val childFragmentManager: FragmentManager,
) : BaseMultiItemQuickAdapter<CourseBean, BaseViewHolder>(ArrayList()) {

    /**
     * Maps item types to layouts; a CourseBean whose type is neither 0 nor 1 has no layout
     * registered here.
     */
    init {
        addItemType(0, R.layout.item_course_top_v2)
        addItemType(1, R.layout.item_course_daily_video_v2)
    }

    override fun convert(helper: BaseViewHolder, item: CourseBean?) {
        // Any other view type falls through the when and the row is left unbound.
        when (helper.itemViewType) {
            0 -> {
                bindTopItem(helper, item, helper.itemViewType)
            }

            1 -> {
                bindVideoItem(helper, item, helper.itemViewType)
            }
        }
    }

    /**
     * The header needs no data from the bean; it only registers the three shortcut ids so their
     * taps reach the outer adapter's OnItemChildClickListener.
     */
    private fun bindTopItem(helper: BaseViewHolder, item: CourseBean?, itemViewType: Int) {
        helper.addOnClickListener(R.id.ll_backup_course, R.id.ll_traffic_sign, R.id.ll_traffic_ruler)
    }

    private fun bindVideoItem(helper: BaseViewHolder, item: CourseBean?, itemViewType: Int) {
        // Either the bean or its homeCoreData can be null; the count then passes as 0 and the
        // empty view is shown further down.
        val videos = item?.homeCoreData
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_course_video)
        val emptyView = helper.getView<View>(R.id.ll_empty)
        // A fresh nested adapter and layout manager are built on every bind, so a recycled holder
        // does not keep the previous row's listener or data. The true flag hides the study status
        // badge in each cell.
        val itemAdapter = CourseItemAdapter(true, videos?.size ?: 0)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        // The holder's RecyclerView survives rebinds, so the spacing decoration is added only on
        // the first bind; adding it each time would stack the offsets and widen the gaps on every
        // rebind.
        if (recyclerView.itemDecorationCount == 0) {
            val spanCount = 2
            val verticalSpacing = DisplayUtils.dpToPxInt(mContext, 4.0)
            val horizontalSpacing = DisplayUtils.dpToPxInt(mContext, 4.0)
            val includeEdge = false
            // Two columns with 4 dp between cells in both directions and no outer edge spacing;
            // the 10 dp and 0 arguments go to GridSpacingItemDecoration as given.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    verticalSpacing,
                    horizontalSpacing,
                    DisplayUtils.dpToPxInt(mContext, 10.0),
                    0,
                    includeEdge
                )
            )
        }
        recyclerView.adapter = itemAdapter
        itemAdapter.setOnItemChildClickListener { adapter, _, position ->
            val data = (adapter.data[position]) as CoreCourseVideoV2
            // The first cell is a free sample: it launches the player for every user and returns
            // before the VIP check below runs.
            if (position == 0) {
                val extras = ArrayList<Pair<String, Any?>>()
                extras.addAll(
                    arrayOf(
                        "id" to data.id,
                        "coverImg" to data.imgUrl,
                        "title" to data.courseName,
                        "video" to data.videoUrl,
                        "type" to data.type,
                    )
                )
                val intent = Intent(mContext, CoreCourseVideoActivity::class.java)
                // Each extra goes to the putExtra overload for its runtime type. String is matched
                // before CharSequence and Parcelable before Serializable, so the most specific
                // overload wins. A null value matches no branch and is left out of the intent.
                for ((name, value) in extras) {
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
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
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
                        else -> Unit
                    }
                }
                mContext.startActivity(intent)
                return@setOnItemChildClickListener
            }
            // Every cell after the first is gated: VIP or trial users get the same extras and
            // player launch as the first cell, and everyone else gets the VIP tips dialog instead.
            if (MainManager.isVipOrTrial()) {
                val extras = ArrayList<Pair<String, Any?>>()
                extras.addAll(
                    arrayOf(
                        "id" to data.id,
                        "coverImg" to data.imgUrl,
                        "title" to data.courseName,
                        "video" to data.videoUrl,
                        "type" to data.type,
                    )
                )
                val intent = Intent(mContext, CoreCourseVideoActivity::class.java)
                for ((name, value) in extras) {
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
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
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
                        else -> Unit
                    }
                }
                mContext.startActivity(intent)
            } else {
                VipDialogHelper.showVipTips(childFragmentManager)
            }
        }
        // The nested adapter was just created and is still empty here, so the outcome rests on
        // videos alone: null or empty shows the empty view and hides the grid, and anything else
        // shows the grid.
        if (videos.isNullOrEmpty() && itemAdapter.data.isEmpty()) {
            emptyView.show()
            recyclerView.hide()
        } else {
            emptyView.hide()
            recyclerView.show()
        }
        // The list is handed over after the visibility choice; the nested adapter then draws one
        // cell per video.
        itemAdapter.setNewData(videos)
        // Registers the more view so its tap reaches the outer adapter's child-click listener, as
        // the header shortcuts do.
        helper.addOnClickListener(R.id.cl_course_more)
    }

}
