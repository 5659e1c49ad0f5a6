/*
 * Builds a two-tab screen in which a rounded MagicIndicator tab bar sits over a ViewPager that
 * holds two CoreCourseHomeFragment pages, created with arguments 0 and 1. initView fills titles
 * before it attaches the navigator, because the navigator adapter reads titles for both its tab
 * count and its labels. setupViewPager then builds the pager adapter, hands it the fragment list
 * and binds the indicator to the pager. Tab i labels fragment i, so titles and fragments must stay
 * the same length and in the same order. Taps on a title drive the pager, and pager scrolling
 * drives the indicator through the binding.
 */
package com.velviren.driving.ui.activity.corecourse

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityCoreCourseStudyBinding
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.corecourse.CoreCourseHomeFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class CoreCourseStudyActivity :
    BaseActivity<ActivityCoreCourseStudyBinding>(ActivityCoreCourseStudyBinding::inflate) {

    /**
     * Pages in tab order, added once in setupViewPager.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Its size is the navigator's tab count, and titles[index] labels the tab at that position.
     */
    private val titles: MutableList<String> = ArrayList()

    private var pagerAdapter: NPViewPageAdapter? = null

    override fun initView(bundle: Bundle?) {
        titles.add(resources.getString(R.string.course_6))
        titles.add(resources.getString(R.string.course_7))
        viewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line is sized from dp_38 minus a one-dp margin on each side. At density 2
                // that is 76 px minus 2 × 2 px, so 72 px high, with radius 36 and a 2 px y offset.
                // A radius of half the height gives the line semicircular ends.
                val indicatorWidthMsg =
                    context.resources.getDimension(R.dimen.dp_38)
                val margin = DensityUtil.dip2px(context, 1F)
                indicator.lineHeight = (indicatorWidthMsg - margin * 2).toFloat()
                indicator.roundRadius = (indicatorWidthMsg - margin * 2) / 2f
                indicator.yOffset = margin.toFloat()
                indicator.setColors(Color.parseColor("#0C5D62"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The clip title view draws its text in textColor and switches to clipColor where
                // the indicator covers it.
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textColor = Color.parseColor("#000000")
                simplePagerTitleView.clipColor = Color.WHITE
                // A tap moves the pager, and the ViewPagerHelper binding then moves the indicator.
                simplePagerTitleView.setOnClickListener {
                    viewBinding.shorthandViewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }
        })
        viewBinding.magicIndicator.navigator = commonNavigator
        setupViewPager()
    }

    private fun setupViewPager() {
        val fm: FragmentManager = supportFragmentManager
        // With this behavior, only the visible fragment reaches RESUMED and the other page stops
        // at STARTED.
        pagerAdapter = NPViewPageAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        fragments.add(CoreCourseHomeFragment.newInstance(0))
        fragments.add(CoreCourseHomeFragment.newInstance(1))
        pagerAdapter?.replaceFragments(fragments)
        viewBinding.shorthandViewPager?.currentItem = 0
        viewBinding.shorthandViewPager?.adapter = pagerAdapter
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.shorthandViewPager)
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_8)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

}
