/*
 * Shows traffic sign cards as a horizontal pager that moves one page at a time. The cards are
 * parsed from a JSON string in the intent, and the pager starts at an index that also comes from
 * the intent. Each page change updates currentIndex and calls refreshPageState, which sets the
 * collect icon, the "n/total" title and whether the answer buttons and shadow are shown. Tapping
 * "known" sets pendingComplete and saves a learning record. The view model's saveLearningModel
 * result, collected while the activity is started, then moves to the next page, or posts a
 * completion event and finishes on the last card.
 */
package com.velviren.driving.ui.activity.traffic

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.loveddt.com.bean.TrafficSignDetailBean
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficReaderBinding
import com.velviren.driving.ui.adapter.traffic.TrafficReaderAdapter
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager
import com.velviren.driving.viewmodel.TrafficViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.device.JsonUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class TrafficReaderActivity : BaseActivity<ActivityTrafficReaderBinding>(
    ActivityTrafficReaderBinding::inflate
) {

    /**
     * The title comes from the "title" extra and falls back to an empty string when that extra is
     * absent.
     */
    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    val mAdapter by lazy { TrafficReaderAdapter() }
    val mTrafficViewModel: TrafficViewModel by lazy { TrafficViewModel() }

    // Set when "known" was tapped; the next successful save advances to the next page
    var pendingComplete = false

    /**
     * Holds the position of the page on screen. It is set from the "index" extra, then by
     * page-change callbacks, and is used to index mAdapter.data in every handler.
     */
    var currentIndex = 0

    val mDatas by lazy {
        intent.getStringExtra("data") ?: ""
    }

    override fun initData() {
        currentIndex = intent.getIntExtra("index", 0)
        val list = JsonUtils.fromJsonList(mDatas, TrafficSignDetailBean::class.java)
        mAdapter.setNewData(list)
        viewBinding.rvPager.scrollToPosition(currentIndex)

        lifecycleScope.launch {
            // Collection runs only while the activity is STARTED and restarts on each start. The
            // pendingComplete check keeps a result from the "unknown" button, or a re-delivered
            // latest value, from moving the page.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mTrafficViewModel.saveLearningModel.asFlow().collect { success ->
                    if (success == true && pendingComplete) {
                        pendingComplete = false

                        // With 5 cards, index 4 satisfies 4 >= 4, so the completion event is
                        // posted and the activity finishes.
                        if (currentIndex >= mAdapter.data.size - 1) {
                            RxNPBusUtils.post("COMPLETE_TRAFFIC_COMPLETE")
                            finish()
                        }

                        // minOf caps the target at the last index, so with 5 cards and index 2 the
                        // pager scrolls to 3.
                        val next = minOf(mAdapter.data.size - 1, currentIndex + 1)
                        viewBinding.rvPager.scrollToPosition(next)
                    }
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                // This is assigned before refreshPageState runs, because that method reads
                // currentIndex to pick the bean.
                currentIndex = newPosition
                refreshPageState()
            }

            override fun onReachEnd() {
                ToastUtils.showToast(
                    this@TrafficReaderActivity, "已经刷到最后一题啦"
                )
            }
        })

        // throttleFirst keeps the first click and drops any others within one second, which limits
        // duplicate saves.
        viewBinding.btnKnown.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            pendingComplete = true
            val bean = mAdapter.data[currentIndex]
            // 标记背会了
            RxNPBusUtils.post("COMPLETE_TRAFFIC_REMEMBER")
            mTrafficViewModel.saveLearningRecord(bean.id.toString())
        }

        viewBinding.btnUnknown.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Clearing the flag means this save's success does not advance the page. The card
            // stays put and its content is revealed instead.
            pendingComplete = false
            val bean = mAdapter.data[currentIndex]
            mTrafficViewModel.saveLearningRecord(bean.id.toString())
            // Only the current card is marked to show its content, then the whole list is redrawn.
            mAdapter.data.forEachIndexed { index, bean ->
                if (index == currentIndex) {
                    bean.showContent = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        // Tapping the shadow reveals the current card's content without saving a learning record.
        viewBinding.flShadow.setOnClickListener {
            mAdapter.data.forEachIndexed { index, bean ->
                if (index == currentIndex) {
                    bean.showContent = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        // Flips isCollect on the bean and updates the icon at once, then calls the matching view
        // model method. The bean keeps the new value, so refreshPageState shows it on later page
        // changes.
        icCommon.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            val bean = mAdapter.data[currentIndex]
            if (bean.isCollect == 1) {
                bean.isCollect = 0
                icCommon?.setImageResource(R.mipmap.ic_traffic_uncollected)
                mTrafficViewModel.cancelCollect(bean.id.toString())
            } else {
                bean.isCollect = 1
                icCommon?.setImageResource(R.mipmap.ic_traffic_collected)
                mTrafficViewModel.saveCollectRecord(bean.id.toString())
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvPager.apply {
            layoutManager = LinearLayoutManager(
                this@TrafficReaderActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            singlePageFling = true
            triggerOffset = 0.1f
            flingFactor = 0.1f
            setHasFixedSize(true)
            adapter = this@TrafficReaderActivity.mAdapter
        }
        icCommon.show()
    }

    fun refreshPageState() {
        val bean = mAdapter.data[currentIndex]
        when (bean.isCollect) {
            1 -> {
                icCommon?.setImageResource(R.mipmap.ic_traffic_collected)
            }

            else -> {
                icCommon?.setImageResource(R.mipmap.ic_traffic_uncollected)
            }
        }
        // For index 0 of 5 cards, the title reads "1/5".
        tvTitle.text = "${currentIndex + 1}/${mAdapter.data.size}"


        // A card with isLearning equal to 1 hides both answer buttons and the shadow. Any other
        // value shows them.
        when (bean.isLearning) {
            1 -> {
                viewBinding.btnUnknown.hide()
                viewBinding.btnKnown.hide()
                viewBinding.flShadow.hide()
            }

            else -> {
                viewBinding.btnUnknown.show()
                viewBinding.btnKnown.show()
                viewBinding.flShadow.show()
            }
        }
    }
}
