/*
 * Shows a paged picture guide whose content is downloaded when the screen is created. onCreate
 * requests the guide JSON and parses it into a GuideBean. It hands the result to setupPages, which
 * builds one GuideFragment per list entry plus a closing page and wires up the pager, the circle
 * indicator and the previous/next buttons. currentPage is the shared position: the page-change
 * listener writes it, and the button logic and previous/next handlers read it. When the request
 * fails or the parsed list is null, no pages are built and the error is only logged.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import com.velviren.core.base.BaseActivity
import com.velviren.driving.adapter.NPViewPageAdapter
import com.velviren.driving.databinding.ActivityPicGuideBinding
import com.velviren.driving.fragment.GuideFragment
import com.velviren.driving.mvvm.bean.GuideBean
import com.velviren.driving.mvvm.bean.GuideChildBean
import com.velviren.driving.utils.CircleIndicatorNavigator
import db.ApiConfig
import java.util.concurrent.TimeUnit
import log.LogUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import okhttp3.Call
import rx.ClickObservables
import json.JsonUtils

class PicGuideActivity : BaseActivity<ActivityPicGuideBinding>() {

    /**
     * Index of the page on screen; it starts at 0 and only the pager's page-change listener
     * updates it, so goToPrevious and goToNext step relative to the last selected page.
     */
    var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is asynchronous, so the pager stays empty until onResponse delivers the
        // body.
        OkHttpUtils.get().url(ApiConfig.guideUrl())
            .build()
            .execute(object : StringCallback(){
                override fun onResponse(response: String, id: Int) {
                    val data = JsonUtils.fromJson(response, GuideBean::class.java)
                    LogUtils.info("guide_json", mapOf("json" to data.toString()))
                    setupPages(data)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.error("guide_json", mapOf("json" to e.toString()))
                }
            })
    }

    @SuppressLint("CheckResult")
    fun setupPages(data: GuideBean?) {
        val adapter = NPViewPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        val fragments = arrayListOf<Fragment>()
        data?.list?.let { list ->
            for (index in list.indices){
                // Each entry becomes a guide page with mode 0, in the order of the downloaded
                // list.
                fragments.add(GuideFragment.newInstance(list[index], 0))
            }
            // closing page after the guide items
            fragments.add(GuideFragment.newInstance(null, 1))
            adapter.setFragments(fragments)
            mBinding.viewPager?.setCurrentItem(currentPage)
            // The limit covers every page, for example 3 entries give 4 pages and a limit of 4, so
            // no guide page is torn down while swiping.
            mBinding.viewPager?.offscreenPageLimit = list.size + 1
            mBinding.viewPager?.adapter = adapter

            val indicator = CircleIndicatorNavigator(this)
            // One circle per page including the closing one, so circle indices and pager indices
            // line up.
            indicator.setCircleCount(list.size + 1)
            indicator.setSelectedCircleColor(Color.parseColor("#006066"))
            indicator.setNormalCircleColor(Color.parseColor("#E4E4E4"))
            indicator.setCircleClickListener { selectPage(it) }
            mBinding.magicIndicator?.setNavigator(indicator)
            // Binding keeps the highlighted circle in step with pager scrolling and selection.
            ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)

            mBinding.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                    updateButtons(position, list)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // The listener only fires on later page changes, so the button state for the starting
            // page is set here directly.
            updateButtons(currentPage, list)

            // throttleFirst lets only the first tap in each second through, so a quick double tap
            // moves one page rather than two.
            ClickObservables.clicks(mBinding.tvPre).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { goToPrevious(it) }
            ClickObservables.clicks(mBinding.tvNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { goToNext(it) }
        }
    }

    /**
     * Position 0 is the first entry, position data.size is the closing page, and everything in
     * between shows both buttons; with 3 entries, pages 1 and 2 show both buttons and page 3 hides
     * all. With an empty list the closing page is at 0, the first branch matches and Next is
     * hidden because there is nothing to step to.
     */
    fun updateButtons(position: Int, data: List<GuideChildBean>) {
        when(position){
            0 -> {
                mBinding.tvPre?.visibility = View.GONE
                mBinding.guideLine?.visibility = View.GONE
                mBinding.tvNext?.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            }
            data.size -> {
                mBinding.tvPre?.visibility = View.GONE
                mBinding.guideLine?.visibility = View.GONE
                mBinding.tvNext?.visibility = View.GONE
            }
            else -> {
                mBinding.tvPre?.visibility = View.VISIBLE
                mBinding.guideLine?.visibility = View.VISIBLE
                mBinding.tvNext?.visibility = View.VISIBLE
            }
        }
    }

    private fun selectPage(position: Int) {
        mBinding.viewPager.setCurrentItem(position)
    }

    private fun goToPrevious(o: Any) {
        // Previous is hidden on page 0, so a tap normally steps back from page 1 or later.
        mBinding.viewPager.setCurrentItem(currentPage - 1)
    }

    private fun goToNext(o: Any) {
        // Next is hidden on the closing page, so a tap normally comes from an earlier page.
        mBinding.viewPager.setCurrentItem(currentPage + 1)
    }

    override fun getTitleTitle(): String {
        return "图文教程"
    }
}
