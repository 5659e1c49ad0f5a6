/*
 * Runs a paged quiz of traffic questions: it asks TrafficViewModel for questions, shows them one
 * per page in a horizontal RecyclerViewPager and keeps correct and incorrect tallies on screen.
 * Questions go from the view model's flow into the adapter. The adapter's answer callback updates
 * the tallies, may advance the pager and saves a record. currentPosition is shared state, set only
 * by the page-change listener and read by the answer callback and the answer sheet, which scrolls
 * the pager to whatever position it returns.
 */
package com.velviren.driving.ui.activity.traffic

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.showToast
import com.velviren.driving.databinding.ActivityTrafficTestBinding
import com.velviren.driving.ui.adapter.traffic.TrafficTestAdapter
import com.velviren.driving.ui.fragment.traffic.TrafficSheetFragment
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager
import com.velviren.driving.viewmodel.TrafficViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class TrafficTestActivity : BaseActivity<ActivityTrafficTestBinding>(ActivityTrafficTestBinding::inflate) {

    private val testAdapter by lazy { TrafficTestAdapter() }
    private val viewModel: TrafficViewModel by viewModels()
    /**
     * Zero-based index of the visible page, written only in onPageChanged.
     */
    var currentPosition = 0

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initData() {

        viewModel.requestQuestion()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return there, so each emission resets both tallies to zero and the indicator to the
            // first page.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficQuestionModel.flow().collect {
                    testAdapter.setNewData(it)
                    viewBinding.tvNum.text = "1/${testAdapter.data.size}"
                    viewBinding.tvIncorrect.text = "0"
                    viewBinding.tvCorrect.text = "0"
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        testAdapter.setOnAnswerListener { errorCount, correctCount, isNext, question ->
            viewBinding.tvIncorrect.text = errorCount.toString()
            viewBinding.tvCorrect.text = correctCount.toString()
            if (isNext) {
                // Clamped so the last question stays put: with 20 questions, currentPosition 19
                // gives min(20, 19) = 19.
                val nextPosition = (currentPosition + 1).coerceAtMost(testAdapter.data.lastIndex)
                viewBinding.rvPager.scrollToPosition(nextPosition)
            }
            // Uses currentPosition, which only onPageChanged updates, not the nextPosition
            // computed above.
            val questionType = testAdapter.data[currentPosition].questionType
            viewModel.saveQuestionRecord(
                questionType,
                question?.id?.toString(),
                question?.questionId?.toString()
            )
        }

        viewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                // Shows a one-based counter, so newPosition 4 of 20 questions gives "5/20".
                viewBinding.tvNum.text = "${currentPosition + 1}/${testAdapter.data.size}"
            }

            override fun onReachEnd() {
                this@TrafficTestActivity.showToast("已经刷到最后一题啦")
            }
        })

        // Answer sheet opens at most once per second
        viewBinding.clAnswer.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            TrafficSheetFragment.newInstance(
                testAdapter.data,
                viewBinding.tvCorrect.text.toString(),
                viewBinding.tvIncorrect.text.toString(),
                currentPosition
            ) {
                viewBinding.rvPager.scrollToPosition(it)
            }.show(supportFragmentManager, "TrafficSheetFragment")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupPager()
    }

    private fun setupPager() {
        viewBinding.rvPager.apply {
            layoutManager = LinearLayoutManager(this@TrafficTestActivity, LinearLayoutManager.HORIZONTAL, false)
            // Pager moves one page per fling, with paging tuned by the two values below.
            singlePageFling = true
            triggerOffset = 0.1f
            flingFactor = 0.1f
            setHasFixedSize(true)
            adapter = testAdapter
        }
    }

}
