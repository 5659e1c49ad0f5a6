/*
 * Shows traffic sign detail items one per page in a horizontal pager, with the toolbar icon
 * showing whether the current item is collected. The items arrive as a JSON list in the "data"
 * extra; initData parses them into the adapter, or closes the screen if the extra is missing or
 * empty. Each page change updates currentPosition, then the icon and an "n/total" title.
 */
package com.velviren.driving.ui.activity.traffic

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.JsonUtils
import app.loveddt.com.bean.TrafficSignDetailBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficCollectBinding
import com.velviren.driving.ui.adapter.traffic.TrafficCollectionDetailAdapter
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager

/**
 * 交通标志收藏详情，左右翻页查看
 */
class TrafficCollectionActivity :
    BaseActivity<ActivityTrafficCollectBinding>(ActivityTrafficCollectBinding::inflate) {


    /**
     * Lazy, so initView and initData share one adapter instance whichever of them runs first.
     */
    private val adapterLazy =
        lazy { TrafficCollectionDetailAdapter() }

    private val detailAdapter get() = adapterLazy.value

    override fun initData() {
        // A missing or empty extra closes the screen; the return stops the parse from running on
        // it.
        if (TextUtils.isEmpty(getDataExtra)) {
            finish()
            return
        }
        val fromJsonList = JsonUtils.fromJsonList(getDataExtra, TrafficSignDetailBean::class.java)
        detailAdapter.setNewData(fromJsonList)
        // currentPosition is still 0 here, so the icon starts from the first item's flag.
        updateCollectIcon()

    }

    override fun initView(bundle: Bundle?) {
        viewBinding.rvPager.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvPager.singlePageFling = true
        viewBinding.rvPager.triggerOffset = .1f
        viewBinding.rvPager.flingFactor = .1f
        viewBinding.rvPager.setHasFixedSize(true)
        viewBinding.rvPager.setAdapter(detailAdapter)
        icCommon?.visible()
    }

    /**
     * Read from the intent once, on first use.
     */
    private val getDataExtra: String? by lazy {
        intent.getStringExtra("data")
    }

    /**
     * Index into detailAdapter.data of the page on screen; only the page-change listener changes
     * it.
     */
    private var currentPosition: Int = 0

    private fun updateCollectIcon() {
        // Only the value 1 counts as collected; any other value shows the uncollected icon.
        if (detailAdapter.data[currentPosition].isCollect == 1) {
            icCommon?.setImageResource(R.mipmap.ic_traffic_collected)
        } else {
            icCommon?.setImageResource(R.mipmap.ic_traffic_uncollected)
        }
    }

    override fun getTitleTitle(): String {
        // Falls back to an empty title when the extra is absent; the page listener later replaces
        // it with a position counter.
        return intent.getStringExtra("title") ?: ""
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        viewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                updateCollectIcon()
                // The counter is 1-based; e.g. moving to index 2 of 5 items shows "3/5".
                tvTitle.text = "${newPosition + 1}/${detailAdapter.data.size}"
            }

            override fun onReachEnd() {
                ToastUtils.showToast(this@TrafficCollectionActivity, "已经刷到最后一题啦")
            }
        })
    }
}
