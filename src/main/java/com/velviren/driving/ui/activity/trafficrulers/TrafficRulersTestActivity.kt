/*
 * Pages through the traffic-rule questions for one rule id, which it asks the view model to load
 * and then collects while the screen is started. Each load refreshes the adapter, the page
 * indicator and the correct and incorrect counters. The adapter's answer callback updates those
 * counters, moves to the next page after a right answer and saves every answer through the view
 * model. The page listener keeps currentPosition current, and the answer sheet reads it along with
 * the counters. Closing the screen posts a refresh event on the bus.
 */
package com.velviren.driving.ui.activity.trafficrulers

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficRulersTestBinding
import com.velviren.driving.ui.adapter.trafficrulers.TrafficRulersTestAdapter
import com.velviren.driving.ui.fragment.trafficruler.TrafficRulerSheetFragment
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class TrafficRulersTestActivity : BaseActivity<ActivityTrafficRulersTestBinding>(ActivityTrafficRulersTestBinding::inflate) {
    private val testAdapter: TrafficRulersTestAdapter by lazy { TrafficRulersTestAdapter() }
    /**
     * Read lazily from the "id" extra and defaults to 0 when the extra is absent.
     */
    private val ruleId by lazy {
        intent.getIntExtra("id", 0)
    }
    /**
     * Only the page-change listener updates this, so until the user first changes page it stays 0
     * and the indicator shows "1/N".
     */
    private var currentPosition: Int = 0  // 跟踪当前页位置
    private val viewModel by viewModels<CourseCenterViewModel>()

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_9)
    }

    override fun isShowTitle(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.getTrafficRulersQuestion(ruleId)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // 使用 lifecycleScope 收集 Flow
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again on return, so
            // onQuestionsLoaded can run more than once with a re-emitted list.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficRulersQuestionModel.toFlow().collect { questions ->
                    onQuestionsLoaded(questions)
                }
            }
        }

        testAdapter.setOnAnswerListener { inCorrectCount, correctCount, isAnswerRight, option ->
            viewBinding.tvIncorrect.text = inCorrectCount.toString()
            viewBinding.tvCorrect.text = correctCount.toString()
            if (isAnswerRight) {
                // Clamped to the last index: with 10 questions and a right answer on position 9,
                // nextPos is minOf(10, 9) = 9, so the pager stays on the last page.
                val nextPos = minOf(currentPosition + 1, testAdapter.data.size - 1)
                viewBinding.rvPager.smoothScrollToPosition(nextPos)
            }
            // 保存对应的题目答案
            viewModel.saveQuestionRecord(
                option?.trafficRegulationId,
                option?.id,
                if (isAnswerRight) 1 else 0
            )
        }
        // 设置翻页监听
        viewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition  // 更新当前位置
                // Converts the 0-based page into a 1-based count, so page 0 of 20 reads "1/20".
                viewBinding.tvNum.text = "${newPosition + 1}/${testAdapter.data.size}"
            }

            override fun onReachEnd() {
                ToastUtils.showToast(
                    this@TrafficRulersTestActivity,
                    this@TrafficRulersTestActivity.resources.getString(R.string.course_13)
                )
            }
        })

        // throttleFirst drops further taps for one second after a tap, so a quick double tap opens
        // only one sheet.
        viewBinding.clAnswer.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTrafficSheet(this@TrafficRulersTestActivity, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupPager()
    }

    private fun onQuestionsLoaded(list: List<TrafficRulersQuestion>?) {
        testAdapter.setNewData(list)
        // Uses currentPosition as it is, so a reload keeps the indicator on the current page
        // rather than resetting it.
        viewBinding.tvNum.text = "${currentPosition + 1}/${testAdapter.data.size}"

        // 统计正确和错误的数量
        val correctCount = testAdapter.data.count { it.everIsRight == 1 }
        // Items whose everIsRight is neither 1 nor 0 are counted in neither total.
        val inCorrectCount = testAdapter.data.count { it.everIsRight == 0 }

        viewBinding.tvIncorrect.text = inCorrectCount.toString()
        viewBinding.tvCorrect.text = correctCount.toString()
    }

    override fun onDestroy() {
        // The refresh event is posted before super.onDestroy() runs.
        RxNPBusUtils.post("REFRESH_TRAFFIC_RULER")
        super.onDestroy()
    }

    private fun setupPager() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvPager.layoutManager = layoutManager
        viewBinding.rvPager.singlePageFling = true
        viewBinding.rvPager.triggerOffset = 0.1f
        viewBinding.rvPager.flingFactor = 0.1f
        viewBinding.rvPager.setHasFixedSize(true)
        viewBinding.rvPager.adapter = testAdapter
    }

    companion object {

        /**
         * The sheet gets the counters as the text currently shown in the two TextViews, and its
         * callback jumps straight to a position with scrollToPosition instead of smooth scrolling.
         */
        private fun showTrafficSheet(
            activity: TrafficRulersTestActivity,
            it: Any?,
        ) {
            TrafficRulerSheetFragment.newInstance(
                activity.testAdapter.data,
                activity.viewBinding.tvCorrect.text.toString(),
                activity.viewBinding.tvIncorrect.text.toString(),
                activity.currentPosition
            ) { position ->
                activity.viewBinding.rvPager.scrollToPosition(position)
            }.show(activity.supportFragmentManager, "TrafficSheetFragment")
        }
    }
}
