/*
 * Shows a list of BackupCourse rows of one view type, 0. Each row has a title and a nested
 * two-column grid of its record entries, drawn by BackupChildCourseAdapter. convert builds a fresh
 * child adapter and layout manager on every bind and wires the child's item clicks to
 * openCourseVideo. That method reads the tapped BackupDetailCourse. For VIP or trial users it
 * starts CoreCourseVideoActivity with the course fields plus the parent's suppId as extras. For
 * everyone else it shows the VIP dialog through the supplied FragmentManager. The more-button is
 * registered as a child click for whoever listens on this adapter.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.course.bean.BackupCourse
import com.gyf.cactus.core.net.course.bean.BackupDetailCourse
import com.velviren.driving.R
import com.velviren.driving.manager.VipDialogHelper
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoActivity
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridSpacingItemDecoration
import java.io.Serializable

class BackupCourseAdapter(
    val supportFragmentManager: FragmentManager
) : BaseMultiItemQuickAdapter<BackupCourse, BaseViewHolder>(mutableListOf()) {
    init {
        addItemType(0, R.layout.item_backup_course)
    }

    private fun openCourseVideo(
        courseAdapter: BackupCourseAdapter,
        backupCourse: BackupCourse,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // i is a position in the child adapter, so the cast relies on that adapter holding
        // BackupDetailCourse items, as set in convert.
        val course = adapter.data[i] as BackupDetailCourse

        // Only VIP or trial users reach the video screen; all others get the VIP prompt in the
        // else branch.
        if (MainManager.isVipOrTrial()) {
            val mContext = courseAdapter.mContext
            // The values are nullable. suppId comes from the parent row, so each video knows which
            // group it was opened from.
            val extras = listOf<Pair<String, Any?>>(
                "id" to course.id,
                "coverImg" to course.imgUrl,
                "title" to course.courseName,
                "video" to course.videoUrl,
                "suppId" to backupCourse.suppId
            )
            val intent = Intent(mContext, CoreCourseVideoActivity::class.java)
            // Put each extra with the overload matching its runtime type
            for ((name, value) in extras) {
                // The first matching branch wins, so a String uses the String overload, not the
                // CharSequence one. A null value matches no branch and falls to else, so that
                // extra is simply absent from the intent.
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
            // The dialog is shown on the FragmentManager passed to the constructor, so that
            // manager must still be valid when the tap happens.
            VipDialogHelper.showVipTips(courseAdapter.supportFragmentManager)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BackupCourse?) {
        when (holder.itemViewType) {
            0 -> {
                item?.let { course ->
                    val subAdapter = BackupChildCourseAdapter(course.record?.size ?: 0)
                    val rvDetail = holder.getView<RecyclerView>(R.id.rv_detail)
                    val layoutManager = GridLayoutManager(mContext, 2)
                    rvDetail.layoutManager = layoutManager

                    // Item decorations persist on a recycled RecyclerView while its adapter and
                    // layout manager are replaced. Without this check, each rebind would add
                    // another spacing decoration and widen the gaps.
                    if (rvDetail.itemDecorationCount == 0) {
                        rvDetail.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                DisplayUtils.dpToPxInt(mContext, 4.0),
                                DisplayUtils.dpToPxInt(mContext, 4.0),
                                DisplayUtils.dpToPxInt(mContext, 10.0),
                                0,
                                false
                            )
                        )
                    }

                    rvDetail.setHasFixedSize(true)
                    // Nested scrolling is off so the inner grid does not take scroll gestures from
                    // the outer list.
                    rvDetail.isNestedScrollingEnabled = false

                    rvDetail.adapter = subAdapter
                    subAdapter.setNewData(course.record)

                    // The lambda captures this row's course, so a tap always passes the matching
                    // parent's suppId to openCourseVideo.
                    subAdapter.setOnItemChildClickListener { adapter, view, i ->
                        openCourseVideo(this, course, adapter, view, i)
                    }

                    holder.setText(R.id.tv_title, course.suppName)
                    // cl_course_more gets no handling inside this adapter; its clicks go to a
                    // child-click listener set on this adapter from outside.
                    holder.addOnClickListener(R.id.cl_course_more)
                }
            }
        }
    }
}
