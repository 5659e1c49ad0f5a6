/*
 * Downloads the guide description from GuideUrls.getGuideUrl(), parses it into a GuideBean and
 * builds a ViewPager with a dot indicator and Previous/Next buttons from it. Control runs from
 * initData to the HTTP response callback and then to setupGuidePages, which wires the adapter, the
 * indicator, a page listener and the button clicks together. The field currentPage is the shared
 * state: the page listener writes it, and the buttons read it to step one page back or forward.
 * updateNavButtons derives button visibility from that same position.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.view.clicks
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityPicGuideBinding
import com.velviren.driving.manager.GuideUrls
import com.velviren.driving.mvvm.bean.GuideBean
import com.velviren.driving.mvvm.bean.GuideChildBean
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.GuideFragment
import com.velviren.driving.utils.ScaleCircleNavigator
import analytics.TagLogger
import app.device.JsonUtils
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.ViewPagerHelper
import okhttp3.Call

/**
 * Shows the picture guide: one GuideFragment per entry fetched from GuideUrls.getGuideUrl(), then one
 * extra closing page built with null and 1.
 */
class PicGuideActivity :
    BaseActivity<ActivityPicGuideBinding>(ActivityPicGuideBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {}

    override fun getTitleTitle() = "图文教程"

    override fun initData() {
        OkHttpUtils.get()
            .url(GuideUrls.getGuideUrl())
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    val guideBean = JsonUtils.fromJson(response, GuideBean::class.java)
                    TagLogger.logTagMapDebug("guide_json", mapOf("json" to guideBean.toString()))
                    setupGuidePages(guideBean)
                }

                // A failed request is only logged, so the pager stays empty and no buttons are
                // wired.
                override fun onError(call: Call, e: Exception, id: Int) {
                    TagLogger.logTagMapError("guide_json", mapOf("json" to e.toString()))
                }
            })
    }

    private var currentPage = 0

    @SuppressLint("CheckResult")
    fun setupGuidePages(guideBean: GuideBean?) {

        val adapter = NPViewPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        val fragments = mutableListOf<Fragment>()
        // If the bean or its list is null, this whole block is skipped, and no pages, indicator,
        // listener or button handlers are set up.
        guideBean?.list?.let { list ->
            for (i in list.indices) {
                fragments.add(GuideFragment.newInstance(list[i], 0))
            }
            fragments.add(GuideFragment.newInstance(null, 1))
            adapter.replaceFragments(fragments)
            viewBinding.viewPager?.currentItem = currentPage

            // N entries give N+1 pages, so a limit of N+1 keeps every page's fragment alive; for
            // example, 3 entries produce 4 pages and a limit of 4.
            viewBinding.viewPager?.offscreenPageLimit = list.size + 1
            viewBinding.viewPager?.adapter = adapter

            val navigator = ScaleCircleNavigator(this)
            // The circle count matches the page count, including the closing page, so each dot
            // index maps to exactly one page index.
            navigator.setCircleCount(list.size + 1)
            navigator.setSelectedCircleColor(Color.parseColor("#006066"))
            navigator.setNormalCircleColor(Color.parseColor("#E4E4E4"))
            navigator.setCircleClickListener { index ->
                // 当点击小圆点时切换到所点击的页
                viewBinding.viewPager.currentItem = index
            }
            viewBinding.magicIndicator?.navigator = navigator
            // Binding makes the indicator follow pager scrolls and selection, while the circle
            // click listener above drives the pager from the indicator.
            ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)

            viewBinding.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // previousPage and nextPage compute their target from currentPage rather than
                    // from the pager, so it must be refreshed on every selection.
                    currentPage = position
                    updateNavButtons(position, list)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // 初始设置按钮状态
            updateNavButtons(currentPage, list)
            // 设置按钮点击事件
            viewBinding.tvPre.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { previousPage() }
            // throttleFirst passes only the first click in each one-second window, so rapid taps
            // move at most one page per second.
            viewBinding.tvNext.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { nextPage() }
        }
    }

    /**
     * Position list.size is the closing page. With an empty list, page 0 is also the closing page,
     * so Next is hidden there too.
     */
    fun updateNavButtons(position: Int, list: List<GuideChildBean>) {
        // The 0 branch is tested before list.size, which decides the empty-list case; with 3
        // entries, position 0 shows only Next, positions 1 and 2 show both buttons and the
        // divider, and position 3 shows none.
        when (position) {
            0 -> {
                // 第一页：隐藏上一页
                viewBinding.tvPre?.visibility = View.GONE
                viewBinding.guideLine?.visibility = View.GONE
                viewBinding.tvNext?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }

            list.size -> {
                // 最后一页：隐藏上一页和下一页
                viewBinding.tvPre?.visibility = View.GONE
                viewBinding.guideLine?.visibility = View.GONE
                viewBinding.tvNext?.visibility = View.GONE
            }

            else -> {
                // 中间页面：显示两个按钮
                viewBinding.tvPre?.visibility = View.VISIBLE
                viewBinding.guideLine?.visibility = View.VISIBLE
                viewBinding.tvNext?.visibility = View.VISIBLE
            }
        }
    }

    private fun previousPage() {
        // Pre is hidden on page 0 and both buttons are hidden on the closing page, so these steps
        // are only triggered from positions that have a neighbouring page in that direction.
        viewBinding.viewPager.currentItem = currentPage - 1
    }

    private fun nextPage() {
        viewBinding.viewPager.currentItem = currentPage + 1
    }

    override fun initListeners() {
    }
}
