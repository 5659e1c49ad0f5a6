/*
 * Lists course cards with a cover image, title and content, and opens CourseStudyActivity when a
 * card is tapped. The tap builds name-value pairs from the item plus pageType, copies each into
 * the Intent by its runtime type, and starts the activity from the tapped view's context. pageType
 * is a public var read at tap time, so changing it affects later taps on rows already bound.
 */
package com.velviren.driving.adapter

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.driving.R
import com.velviren.driving.activity.CourseStudyActivity
import v7.CourseItem
import java.io.Serializable

class CoursePageAdapter(var pageType : Int) : BaseQuickAdapter<CourseItem,BaseViewHolder>(R.layout.course_page_item){

    override fun convert(holder: BaseViewHolder, item: CourseItem?) {
        holder.getView<ImageView>(R.id.rImage)?.apply {
            Glide.with(mContext).load(item?.coverImg)
                .y0(R.mipmap.ic_course_bg)
                .into(this)
        }
        holder?.setText(R.id.tv_title,item?.title)
        holder?.setText(R.id.tv_content,item?.content?:null)
        holder.itemView?.setOnClickListener {
            // Any exception thrown while building the Intent or starting the activity is caught
            // and dropped, so a failing tap simply does nothing.
            try {
                val context = it.context
                // A null value, such as a missing batchId, matches no type branch and falls to
                // else, so the activity gets no extra for that key.
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("batchId",item?.batchId),
                    Pair("type",pageType),
                    Pair("video",item?.video),
                    Pair("title",item?.title),
                    Pair("coverImg",item?.coverImg)
                )
                val list = ArrayList<Pair<String, Any?>>()
                list.addAll(pairs)
                val intent = Intent(context, CourseStudyActivity::class.java)
                //按值的类型放入 Intent 参数, 其他类型忽略
                for (pair in list) {
                    val name = pair.first
                    // The first matching branch wins, so a String goes in through the String
                    // overload rather than the CharSequence one. Array and ArrayList values are
                    // cast to Serializable to select that putExtra overload.
                    when (val value = pair.second) {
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
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
