/*
 * Shows a two-tab screen that switches between a ranking page and a medal page. initView fills the
 * tab titles, builds the indicator navigator and then calls initViewPager, which creates the two
 * fragments in the same order as the titles and links the pager to the indicator. Each tab
 * position is the index into both titles and fragments, so the two lists must stay in step.
 * updateIndicatorStyle changes the header backgrounds for the current page and runs whenever a tab
 * is clicked or a page is selected.
 */
package com.velviren.driving.ui.activity.common

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityRankMedalBinding
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.MedalFragment
import com.velviren.driving.ui.fragment.RankFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class RankMedalActivity :BaseActivity<ActivityRankMedalBinding>(ActivityRankMedalBinding::inflate) {
    var viewPagerAdapter: NPViewPageAdapter? = null
    /**
     * Filled by initViewPager in tab order, so position 0 is the ranking page and position 1 is
     * the medal page.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        // Styles the header for page 0 before any page is selected, because the page listener only
        // fires on later changes.
        updateIndicatorStyle(0)
        titles.add("排行榜")
        titles.add("成就")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator!!.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles!![index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor =
                    resources.getColor(R.color.navigation_text_normal)
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.white)
                // Sets the header style and switches the page; the pager's onPageSelected then
                // applies the same style again for the new index.
                simplePagerTitleView.setOnClickListener {
                    updateIndicatorStyle(index)
                    viewBinding.rankMedalViewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY the line is drawn at the fixed lineWidth of 16dp under the
                // selected title, not at the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dip2px(context, 2f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(context, 16f)
                    .toFloat()
                indicator.roundRadius = DensityUtil.dip2px(context, 2f)
                    .toFloat()
                indicator.setColors(indicator.resources.getColor(R.color.white))
                return indicator
            }

            override fun getCount(): Int {
                return titles!!.size
            }
        }
        viewBinding.magicIndicator.setNavigator(commonNavigator)
        initViewPager()
    }

    /**
     * Index 0 gives both header containers the same solid colour. Any other index puts the medal
     * image on the top container and makes the indicator bar transparent. Both branches reapply
     * the status-bar settings with clIndicator as the title bar view, so the bar stays clear of
     * the status bar after each change.
     */
    private fun updateIndicatorStyle(index: Int) {
        if (index == 0) {
            viewBinding.clIndicator.setBackgroundColor(resources.getColor(R.color.color_0F6368))
            viewBinding.llTopIndicator.setBackgroundColor(resources.getColor(R.color.color_0F6368))
            //沉浸式
            immersionBar.statusBarColor(R.color.tran)
                .fullScreenEnable(true)
                .titleBarView(viewBinding.clIndicator).recoverBar()
        } else {
            viewBinding.llTopIndicator.setBackgroundResource(R.mipmap.bg_medal)
            viewBinding.clIndicator.setBackgroundColor(resources.getColor(R.color.tran))
            //沉浸式
            immersionBar.statusBarColor(R.color.tran)
                .fullScreenEnable(true)
                .titleBarView(viewBinding.clIndicator).recoverBar()
        }
    }

    private fun initViewPager() {
        val fragmentManager = supportFragmentManager
        // With this behaviour only the visible fragment reaches the resumed state, and the other
        // page stays started.
        viewPagerAdapter = NPViewPageAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        // Each fragment's position here must match its title's index in titles.
        fragments.add(RankFragment.newInstance(0))
        fragments.add(MedalFragment.newInstance(1))

        viewPagerAdapter?.replaceFragments(fragments)
        viewBinding.rankMedalViewPager?.currentItem = 0
        viewBinding.rankMedalViewPager?.adapter = viewPagerAdapter
        viewBinding.rankMedalViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the header backgrounds in step when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                updateIndicatorStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Forwards the pager's scroll and selection events to the indicator, so its line follows
        // swipes.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.rankMedalViewPager)
    }

    /**
     * Hides the base title bar, because this layout has its own back button and tab header.
     */
    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun initData() {

    }

    override fun initListeners() {
        viewBinding.flBack.setOnClickListener { finish() }
    }
}
