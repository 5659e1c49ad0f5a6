/*
 * Builds a three-tab pager of vehicle lists. initView gives a CommonNavigator title bar and a
 * ViewPager the same titles list, and ViewPagerHelper keeps the tab highlight and the page in
 * step. Each list fragment gets its tab index as its type. The activity loads no data itself, and
 * its one listener opens the plate search.
 */
package com.velviren.driving.sgc.activities.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityManagerCarBinding
import com.velviren.driving.sgc.activities.SearchLicenseActivity
import com.velviren.driving.sgc.fragments.DriverCarListFragment
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The company's registered vehicles for the vehicle manager, one DriverCarListFragment per
 * vehicle type (tab index = type: 0 public, 1 private, 2 long-term rental); a vehicle opens
 * DriverCarDetailActivity, and so does a vehicle found by plate in SearchLicenseActivity.
 */
class ManagerCarActivity : BaseActivity<ActivityManagerCarBinding>(ActivityManagerCarBinding::inflate) {

    /**
     * The tab count, the title order and the type given to each fragment all come from this list,
     * so adding or reordering an entry changes which type a tab shows.
     */
    private val titles = listOf("公车", "私家车", "长租车")

    override fun getTitleTitle(): String = "车辆管理"

    override fun initView(savedInstanceState: Bundle?) {
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 14f
                titleView.normalColor = resources.getColor(R.color.navigation_text_normal)
                titleView.selectedColor = resources.getColor(R.color.navigation_text_selected)
                // A tap on a title only moves the pager; the highlight follows through the binding
                // made at the end of initView.
                titleView.setOnClickListener { viewBinding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 16 dp instead of the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = DensityUtil.dip2px(context, 2f).toFloat()
                    lineWidth = DensityUtil.dip2px(context, 16f).toFloat()
                    setColors(resources.getColor(R.color.color_0D5F64))
                }
            }
        }
        viewBinding.magicIndicator.navigator = navigator
        val fragments = mutableListOf<Fragment>()
        // Fragments follow the order of titles, so tab 0 gets type 0, tab 1 type 1 and tab 2 type
        // 2.
        titles.indices.forEach { type -> fragments.add(DriverCarListFragment.newInstance(type)) }
        val pagerAdapter = NPViewPageAdapter(supportFragmentManager, 1)
        pagerAdapter.replaceFragments(fragments)
        viewBinding.viewPager.adapter = pagerAdapter
        // Pages next to the current one stay alive, so while the middle tab is shown all three
        // fragments exist.
        viewBinding.viewPager.offscreenPageLimit = 1
        // This runs after both the navigator and the pager adapter are set, so the indicator can
        // follow swipes as well as taps.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    override fun initData() {
    }

    override fun initListeners() {
        viewBinding.clSearch.setOnClickListener {
            val intent = Intent(this, SearchLicenseActivity::class.java)
            // 1: a found vehicle opens its file (DriverCarDetailActivity) rather than being handed back
            intent.putExtra("type", 1)
            intent.putExtra("title", "搜索车辆")
            startActivity(intent)
        }
    }
}
