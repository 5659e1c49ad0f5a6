/*
 * Shows a pull-to-refresh list of core course score records and opens a detail screen when a child
 * view in a row is clicked. A refresh calls the view model's coreCourseScoreList, and the result
 * comes back through the courseQuestionListModel flow. ScoreListCollector handles each value: it
 * stops the refresh animation, fills the adapter and shows the complete, empty or error status.
 * The error status offers a retry that shows loading and asks for the list again.
 */
package com.velviren.driving.ui.activity.corecourse

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.net.course.bean.CoreCourseRecord
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityCoreCourseRecordBinding
import com.velviren.driving.ui.adapter.corecourse.CoreCourseRecordAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import app.listener.StatusTitleHost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 核心课成绩记录界面。
 */
class CoreCourseRecordActivity : BaseActivity<ActivityCoreCourseRecordBinding>(
    ActivityCoreCourseRecordBinding::inflate
), StatusTitleHost {
    private val viewModel: CourseCenterViewModel by viewModels()

    private val adapter by lazy {
        CoreCourseRecordAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            // The load-more callback does nothing. After a non-empty list, loadMoreEnd marks the
            // list as finished, so the adapter never waits on a further page.
            setOnLoadMoreListener({ }, viewBinding.rvCorecourseRecord)
        }
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.corecourseRecordStatus

    override fun getTitleTitle(): String = resources.getString(R.string.course_11)

    override fun initData() {
        // autoRefresh triggers the refresh listener set in initView, which makes the first
        // request.
        viewBinding.corecourseRecordRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseQuestionListModel.flow().collect(ScoreListCollector(this@CoreCourseRecordActivity))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.corecourseRecordRefresh.run {
            // The adapter's load-more view handles the list's footer, so the refresh layout is
            // used only for pulling down.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
        viewBinding.rvCorecourseRecord.run {
            layoutManager = LinearLayoutManager(this@CoreCourseRecordActivity)
            adapter = this@CoreCourseRecordActivity.adapter
        }
        viewBinding.corecourseRecordRefresh.setOnRefreshListener(::onRefresh)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.coreCourseScoreList()
    }

    override fun initListeners() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            startDetailActivity(adapter, view, position)
        }
    }

    private fun startDetailActivity(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a CoreCourseRecord.
        val model = adapter.data[position] as CoreCourseRecord
        startActivity(Intent(this, CoreCourseRecordDetailActivity::class.java).apply {
            // putExtra accepts this object only if CoreCourseRecord is Parcelable or Serializable.
            putExtra("record", model)
        })
    }

    private class ScoreListCollector(val activity: CoreCourseRecordActivity) : FlowCollector<CoreCourseRecordList?> {
        override suspend fun emit(value: CoreCourseRecordList?) = handleList(value)
        private suspend fun handleList(list: CoreCourseRecordList?) = with(activity) {
            // The spinner is stopped first, so it ends in every branch, errors included.
            viewBinding.corecourseRecordRefresh.finishRefresh()
            val dataList = list?.details ?: emptyList()
            // A null list or null details falls back to an empty list, so the old rows are cleared
            // before any status is shown.
            adapter.setNewData(dataList)
            // For example, three details show the rows and the content state, a list with no
            // details shows the no-score message, and a null value shows the error view.
            if (list != null && dataList.isNotEmpty()) {
                adapter.setNewData(dataList)
                showComplete()
                adapter.loadMoreEnd()
            } else if (list != null && dataList.isEmpty()) {
                showEmpty(getString(R.string.status_layout_no_score))
            } else {
                showError(RetryListener(this))
            }
        }

        private class RetryListener(val activity: CoreCourseRecordActivity) : StatusLayout.OnRetryListener {
            /**
             * The new result reaches the same collector, which replaces the loading state.
             */
            override fun onRetry(layout: StatusLayout?) = with(activity) {
                showLoading()
                viewModel.coreCourseScoreList()
            }
        }
    }
}
