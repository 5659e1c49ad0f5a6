/*
 * Recolors a pager title's TextView by selection: onSelected and onDeselected set two fixed
 * colors, and enter and leave progress is ignored, so the color switches at once rather than
 * blending during a swipe.
 */
package com.velviren.driving.ui.fragment

import android.graphics.Color
import android.widget.TextView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 顶部指示器颜色监听
 *
 * @property textView TextView
 */
internal class TitleColorListener(private val textView: TextView) :
    CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(Color.parseColor("#0D5F64"))
    }

    /**
     * Scroll progress is deliberately unused.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(Color.parseColor("#898989"))
    }
}
