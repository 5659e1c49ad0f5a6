/*
 * Shows a pull-to-refresh list of common questions from QuestionViewModel and opens a detail
 * screen for a tapped item. When the list is empty on resume, onResume starts a refresh, and the
 * refresh listener calls requestQuestion. The collector started in initData then ends the refresh
 * and picks the content, empty or error state. Item child clicks pass the question and answer to
 * QuestionDetailActivity as extras.
 */
package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.QuestionBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityCommonQuestionBinding
import com.velviren.driving.mvvm.viewmodel.QuestionViewModel
import com.velviren.driving.ui.adapter.common.QuestionAdapter
import com.velviren.driving.view.widget.StatusLayout
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch

/**
 * 描述: 常见问题
 */
class CommonQuestionActivity :
    BaseActivity<ActivityCommonQuestionBinding>(ActivityCommonQuestionBinding::inflate),
    StatusTitleHost {

    val adapter by lazy { QuestionAdapter() }

    val viewModel by viewModels<QuestionViewModel>()

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the screen is at least started, and restarts on each
            // return to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.questions.asFlow().collect { questions ->
                    viewBinding.smartRefreshLayout.finishRefresh()
                    when {
                        // A list of three items fills the adapter and shows content, an empty list
                        // shows the empty view, and null falls through to the error view.
                        questions.isNullOrEmpty().not() -> {
                            adapter.setNewData(questions)
                            showContent()
                        }
                        questions?.isEmpty() == true -> {
                            showEmpty()
                        }
                        else -> {
                            // The retry action shows loading and requests again; its result comes
                            // back through this same collector.
                            showError {
                                showLoading()
                                viewModel.requestQuestion()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.smartRefreshLayout?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
        }

        viewBinding.rvQuestion.apply {
            layoutManager = LinearLayoutManager(this@CommonQuestionActivity)
            adapter = this@CommonQuestionActivity.adapter
        }
        viewBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.requestQuestion()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only while the adapter holds no items, so returning from the detail screen
        // after a load does not reload.
        if (adapter.data.isEmpty()) {
            viewBinding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.questionStatus
    override fun getTitleTitle(): String = "常见问题"

    override fun initListeners() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val questionBean = adapter.data[position] as QuestionBean
            Intent(this@CommonQuestionActivity, QuestionDetailActivity::class.java).apply {
                // null values are left out of the extras
                questionBean.question?.let { putExtra("title", it) }
                questionBean.answer?.let { putExtra("answer", it) }
            }.also {
                startActivity(it)
            }
        }
    }
}
