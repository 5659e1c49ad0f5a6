/*
 * Abstract RecyclerView adapter for lesson answer rows. It inflates each row and sends taps on the
 * answer text to onItemClick. Subclasses implement onItemClick and must also provide
 * onBindViewHolder.
 */
package com.velviren.driving.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import v7.CourseLesson

abstract class CoursePageInfoAdapter(var mData: ArrayList<CourseLesson>,var mContent: Context) :
    RecyclerView.Adapter<CoursePageInfoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursePageInfoHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.activity_course_page_info_item,
            parent,
            false
        )
        return CoursePageInfoHolder(view).apply {
            // Attached once when the holder is created, not on each bind, so it hands over the
            // holder itself rather than a position fixed at creation.
            tvAnswerItem.setOnClickListener {
                onItemClick(this@apply)
            }
        }

    }

    abstract fun onItemClick(holder: CoursePageInfoHolder)

    override fun getItemCount(): Int {
        return mData.size
    }
}
