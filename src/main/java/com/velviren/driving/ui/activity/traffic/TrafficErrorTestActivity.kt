/*
 * Runs a swipeable quiz over a question list that arrives as JSON in the "data" extra, and closes
 * at once when that extra is empty. The adapter first shows the parsed list. Each list the view
 * model's question flow emits replaces it, and the counters reset to "1/N", 0 and 0. The adapter's
 * answer callback updates the right and wrong counts, may advance one page and saves a record
 * through the view model. The page listener keeps currentPosition, which both the answer callback
 * and the answer sheet read.
 */
package com.velviren.driving.ui.activity.traffic

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.JsonUtils
import app.loveddt.com.bean.TrafficQuestionBean
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityTrafficTestBinding
import com.velviren.driving.ui.adapter.traffic.TrafficTestAdapter
import com.velviren.driving.ui.fragment.traffic.TrafficSheetFragment
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager
import com.velviren.driving.viewmodel.TrafficViewModel
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TrafficErrorTestActivity : BaseActivity<ActivityTrafficTestBinding>(
    ActivityTrafficTestBinding::inflate) {

    private val testAdapter: TrafficTestAdapter by lazy { TrafficTestAdapter() }
    private  val intentData: String? by lazy { intent.getStringExtra("data") }
    private  val viewModel : TrafficViewModel by viewModels()
    /**
     * Zero-based index of the page on screen, changed only by the page listener; it starts at 0 to
     * match the first page.
     */
    private var currentPosition = 0

    override fun initData() {
        if (TextUtils.isEmpty(intentData)) {
            finish()
            return
        }
        testAdapter.setNewData(JsonUtils.fromJsonList(intentData, TrafficQuestionBean::class.java))
        // The counter is one-based over the list size, so five parsed questions show "1/5".
        viewBinding.tvNum.text = "1${"/${testAdapter.data.size}"}"
        viewBinding.tvIncorrect.text = "0"
        viewBinding.tvCorrect.text = "0"
        // 订阅题目数据
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collection is cancelled when the activity drops below STARTED and runs again
                // on each return to STARTED.
                viewModel.trafficQuestionModel.flow().collect(QuestionListCollector(this@TrafficErrorTestActivity))
            }
        }
    }



    private class QuestionListCollector(private val activity: TrafficErrorTestActivity) :
        FlowCollector<List<TrafficQuestionBean>?> {
        /**
         * Passes each emitted list, null included, straight to handleQuestions.
         */
        override suspend fun emit(value: List<TrafficQuestionBean>?) = activity.handleQuestions(value)
    }

    /**
     * Replaces whatever the adapter held, including the list parsed from the intent, and restarts
     * the counts.
     */
    private fun handleQuestions(list: List<TrafficQuestionBean>?) {
        testAdapter.setNewData(list)
        viewBinding.tvNum.text = "1${"/${testAdapter.data.size}"}"
        viewBinding.tvIncorrect.text = "0"
        viewBinding.tvCorrect.text = "0"
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {

        testAdapter.setOnAnswerListener { errorCount, correctCount, isAutoNext, bean ->
            viewBinding.tvIncorrect.text = errorCount.toString()
            viewBinding.tvCorrect.text = correctCount.toString()
            if (isAutoNext) {
                // Clamps to the last page, so answering question 5 of 5 (index 4) keeps the index
                // at 4.
                val index = min(currentPosition + 1, testAdapter.data.size - 1)
                viewBinding.rvPager.scrollToPosition(index)
            }
            // The question type comes from the page at currentPosition, while both ids come from
            // the bean the adapter hands back; either id is null when the bean is null.
            val question = testAdapter.data[currentPosition]
            val questionType = question.questionType
            val optionId = bean?.id?.toString()
            val questionId = bean?.questionId?.toString()
            viewModel.saveQuestionRecord(questionType, optionId, questionId)
        }

        viewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                // Converts the zero-based position for display, so index 2 of 10 shows "3/10"; the
                // same text goes to the title.
                viewBinding.tvNum.text = "${newPosition + 1}${"/${testAdapter.data.size}"}"
                tvTitle.text = "${newPosition + 1}${"/${testAdapter.data.size}"}"
            }

            override fun onReachEnd() {
                ToastUtils.showToast(this@TrafficErrorTestActivity, "已经刷到最后一题啦")
            }
        })

        // After one click passes, further clicks are dropped for a second, so a fast double tap
        // opens one sheet.
        viewBinding.clAnswer.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val data = testAdapter.data
            // The sheet gets the current counter texts and position, and its callback jumps the
            // pager to the picked question.
            TrafficSheetFragment.newInstance(
                data,
                viewBinding.tvCorrect.text.toString(),
                viewBinding.tvIncorrect.text.toString(),
                currentPosition
            ) { position ->
                viewBinding.rvPager.scrollToPosition(position)
            }.show(supportFragmentManager, "TrafficSheetFragment")
        }
    }

    private fun initPager() {
        viewBinding.rvPager.apply {
            layoutManager = LinearLayoutManager(this@TrafficErrorTestActivity, RecyclerView.HORIZONTAL, false)
            singlePageFling = true
            triggerOffset = 0.1f
            flingFactor = 0.1f
            // Declares that changes to the adapter's contents do not change the RecyclerView's own
            // size.
            setHasFixedSize(true)
            adapter = testAdapter
        }
    }

    override fun getTitleTitle(): String {
        // Falls back to an empty title when the "title" extra is absent.
        return intent.getStringExtra("title") ?: ""
    }
    override fun initView(savedInstanceState: Bundle?) {
        initPager()
    }
}
