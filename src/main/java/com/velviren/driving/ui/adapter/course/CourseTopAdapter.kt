/*
 * Binds header cards from CourseBean: title and content text, a background drawable and an icon
 * taken as resource ids straight from the bean, and a click registration on cl_study so the
 * owner's child-click listener receives card taps.
 */
package com.velviren.driving.ui.adapter.course

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.course.CourseBean
import com.velviren.driving.R

class CourseTopAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course_top_child) {

    override fun convert(helper: BaseViewHolder, item: CourseBean?) {
        item?.let {
            with(item) {
                helper.setText(R.id.tv_card_title, item.title)
                helper.setText(R.id.tv_card_content, item.content)
                helper.setBackgroundRes(R.id.cl_study, item.bg)
                helper.setImageResource(R.id.iv_home_study, item.icon)
                helper.addOnClickListener(R.id.cl_study)
            }
        }
    }
}
