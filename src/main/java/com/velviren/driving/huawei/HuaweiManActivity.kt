/*
 * Builds a three-tab home screen in which a tab strip of titles drives a ViewPager that holds
 * three fragments. onCreate sets the status bar colour and then calls setupTabs, which fills the
 * titles, builds the navigator and the pager adapter, and binds the two together. The back key
 * sends the task to the background instead of closing the activity.
 */
package com.velviren.driving.huawei

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityMianNavHuaweiBinding
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HuaweiManActivity : BaseActivity<ActivityMianNavHuaweiBinding>(ActivityMianNavHuaweiBinding::inflate) {
    /**
     * Tab labels read by the navigator adapter; entry i labels page i, so their order must match
     * the fragment list in setupTabs.
     */
    val titles = mutableListOf<String>()
    override fun getTitleTitle(): String = ""
    override fun isShowTitle(): Boolean =false
    override fun initView(savedInstanceState: Bundle?) {

    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar.statusBarColor(R.color.color_0F6368).statusBarDarkFont(true).recoverBar()
        setupTabs()
    }

    /**
     * Returning true consumes the back press, so the default back handling never runs; all other
     * keys fall through to the base handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                moveTaskToBack(true) // 将应用程序移到后台
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun initData() {
    }

    override fun initListeners() {

    }

    fun setupTabs() {
        titles.add("首页")
        titles.add("排行榜")
        titles.add("我的")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 18F
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.normalColor = Color.parseColor("#A4C6C9")
                simplePagerTitleView.selectedColor = Color.parseColor("#ffffff")
                // A tap only changes the pager page; the title colours then update through the
                // binding made by ViewPagerHelper.bind.
                simplePagerTitleView.setOnClickListener { viewBinding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            // With no indicator, only the normal and selected title colours mark the current tab.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        })
        viewBinding.magicIndicator.navigator = commonNavigator

        //设置Viewpager
        val adapter = NPViewPageAdapter(this@HuaweiManActivity.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        val fragments = mutableListOf<Fragment>()
        fragments.add(WeatherFragment())
        fragments.add(RankFragment())
        fragments.add(MeMewFragment())
        adapter.replaceFragments(fragments)
        viewBinding.viewPager.currentItem = 0
        viewBinding.viewPager.adapter = adapter
        // With three pages, a limit of 3 keeps every created fragment attached rather than
        // destroying off-screen ones.
        viewBinding.viewPager.offscreenPageLimit = 3
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }
}
