/*
 * Builds a two-tab screen: a strip of clipping titles with a rounded line indicator, bound to a
 * ViewPager that holds a collection fragment and an error fragment. initView fills titles first,
 * because the navigator adapter reads that list for both the tab count and the tab text. It then
 * calls setupViewPager, which fills the pager and binds indicator and pager together so that
 * swipes and taps stay in step. Tapping a title changes the page and copies that title into the
 * toolbar text.
 */
package com.velviren.driving.ui.activity.traffic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficCenterBinding
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.traffic.TrafficCollectionFragment
import com.velviren.driving.ui.fragment.traffic.TrafficErrorFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 交通标志：收藏与错误两个页签
 */
class TrafficCenterActivity :
    BaseActivity<ActivityTrafficCenterBinding>(ActivityTrafficCenterBinding::inflate) {

    /**
     * Kept as a field so setupViewPager can detach the fragments of an earlier adapter before
     * building a new one; on the first call it is null and the detach is skipped.
     */
    private var viewPagerAdapter: NPViewPageAdapter? = null
    /**
     * Page i here belongs to title i in titles; both lists are only appended to, never cleared.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun initData() {}

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        // Titles must be filled before the navigator gets its adapter, since getCount and
        // getTitleView read this list; the add order is the tab order.
        titles.add(resources.getString(R.string.course_43))
        titles.add(resources.getString(R.string.course_44))
        viewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the indicator width instead of sizing
        // each to its text.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            @SuppressLint("ClickableViewAccessibility")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = titles[index]
                clipPagerTitleView.textColor = Color.parseColor("#000000")
                // ClipPagerTitleView draws its text in textColor and switches to clipColor where
                // the indicator passes under it, so the selected tab reads white on the coloured
                // bar.
                clipPagerTitleView.clipColor = Color.WHITE
                clipPagerTitleView.setOnClickListener {
                    // Only the pager page is set here; the ViewPagerHelper binding made in
                    // setupViewPager then moves the indicator to match.
                    selectTab(this@TrafficCenterActivity, index, it);
                }
                return clipPagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val dimension = context.resources.getDimension(R.dimen.dp_38)
                val px = DensityUtil.dip2px(context, 1f)
                // The bar is the strip height less 1dp at top and bottom; e.g. if dp_38 resolves
                // to 114px and 1dp is 3px, height is 108, the radius is 54 and yOffset is 3.
                val height = dimension - px * 2
                indicator.lineHeight = height
                indicator.roundRadius = height / 2
                indicator.yOffset = px.toFloat()
                indicator.setColors(Color.parseColor("#0C5D62"))
                return indicator
            }

            @SuppressLint("SetTextI18n")
            private fun selectTab(
                it: TrafficCenterActivity,
                index: Int,
                view: View?,
            ) {
                it.viewBinding.viewPager.currentItem = index
                // tvTitle is nullable, so the toolbar text is set only when that view exists.
                tvTitle?.text = titles[index]
            }
        }
        viewBinding.magicIndicator.navigator = commonNavigator
        setupViewPager()
    }


    private fun setupViewPager() {
        // Removes the previous adapter's fragments from the fragment manager before a new adapter
        // takes over.
        viewPagerAdapter?.detachFragments()
        viewPagerAdapter = NPViewPageAdapter(supportFragmentManager, 0)
        fragments.add(TrafficCollectionFragment.newInstance())
        fragments.add(TrafficErrorFragment.create())
        viewPagerAdapter?.replaceFragments(fragments)
        viewBinding.viewPager.currentItem = 0
        // The adapter is attached only after the fragment list is filled, so the pager sees both
        // pages at once.
        viewBinding.viewPager.adapter = viewPagerAdapter
        // Forwards the pager's scroll and selection events to the indicator, so swipes move the
        // bar just as taps do.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    /**
     * The toolbar title uses the same string as the first tab.
     */
    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_43)
    }

    override fun initListeners() {
    }
}
