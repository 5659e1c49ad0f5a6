/*
 * Shows three tabs for the same traffic shorthand type, each backed by a TrafficShorthandFragment,
 * under a segmented indicator. initView fills the titles first, then installs a CommonNavigator
 * whose adapter reads them for its count and labels. It then calls setupViewPager, which builds
 * the fragments in the same order and binds the indicator to the pager. Tapping a title moves the
 * pager, and ViewPagerHelper feeds pager scrolling back into the indicator, so both stay on one
 * index.
 */
package com.velviren.driving.ui.activity.traffic

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficShorthandDetailBinding
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.traffic.TrafficShorthandFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class TrafficShorthandDetailActivity : BaseActivity<ActivityTrafficShorthandDetailBinding>(ActivityTrafficShorthandDetailBinding::inflate) {

    /**
     * Index-aligned with titles: fragment i is the page for tab i.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    /**
     * Read once, on first use in setupViewPager; it is null when the extra is absent and goes to
     * every fragment unchanged.
     */
    private val typeId: String? by lazy {
        intent.getStringExtra("typeId")
    }

    private var mPagerAdapter: NPViewPageAdapter? = null

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titles.add(resources.getString(R.string.course_45))
        titles.add(resources.getString(R.string.course_46))
        titles.add(resources.getString(R.string.course_47))

        viewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size;
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                // ClipPagerTitleView draws the text in textColor, but in clipColor where the
                // indicator line lies beneath it, so the selected tab reads white on the dark
                // line.
                clipPagerTitleView.text = titles[index]
                clipPagerTitleView.textColor = Color.parseColor("#000000")
                clipPagerTitleView.clipColor = Color.WHITE
                // Each listener captures its own index, so tapping a title jumps the pager to the
                // matching fragment.
                clipPagerTitleView.setOnClickListener { view ->
                    viewBinding.shorthandViewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val padding = context.resources.getDimension(R.dimen.dp_38)
                val borderWidth = DensityUtil.dip2px(context, 1f)
                // The line fills the indicator height minus a 1dp border at top and bottom; e.g.
                // with the dimension at 76px and 1dp at 2px, lineHeight is 72, roundRadius 36
                // gives a pill shape, and yOffset is 2.
                val lineHeight = padding - 2 * borderWidth
                indicator.lineHeight = lineHeight
                indicator.roundRadius = lineHeight / 2
                indicator.yOffset = borderWidth.toFloat()
                indicator.setColors(Color.parseColor("#0C5D62"));
                return indicator;
            }
        })
        viewBinding.magicIndicator.navigator = commonNavigator

        setupViewPager()
    }

    private fun setupViewPager() {
        mPagerAdapter = NPViewPageAdapter(supportFragmentManager, 1)
        // The three fragments share typeId and differ only in the second argument (null, 1, then
        // 0), matching the order of the titles.
        fragments.add(TrafficShorthandFragment.newInstance(typeId, null))
        fragments.add(TrafficShorthandFragment.newInstance(typeId, 1))
        fragments.add(TrafficShorthandFragment.newInstance(typeId, 0))
        mPagerAdapter?.replaceFragments(fragments)
        viewBinding.shorthandViewPager?.currentItem = 0
        viewBinding.shorthandViewPager?.adapter = mPagerAdapter
        // Binding after the adapter is set lets pager scrolls and page changes drive the
        // indicator.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.shorthandViewPager)
    }

    override fun getTitleTitle(): String {
        // Falls back to an empty title when the extra is missing.
        return intent.getStringExtra("title") ?: ""
    }
}
