/*
 * Shows a paged list of VIP membership records with pull-to-refresh and load-more. A pull, or a
 * resume while the list is empty, calls refreshRecords, and scrolling toward the end calls
 * loadMoreRecords. Each of these sets a flag and then asks UserViewModel for data. Responses from
 * vipRecordModel are collected while the activity is started and handled by ResponseCollector. The
 * collector reads the refreshing and loadingMore flags to decide whether to replace the list, show
 * an empty or error status, or append a page.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityVipRecordBinding
import com.velviren.driving.ui.adapter.common.VipRecordAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost

class VipRecordActivity : BaseActivity<ActivityVipRecordBinding>(ActivityVipRecordBinding::inflate), StatusTitleHost {
    /**
     * Set before a load-more request and cleared when its response arrives, so that response is
     * appended instead of replacing the list.
     */
    private var loadingMore = false
    /**
     * Built lazily, so viewBinding.rvExchange is read on first use rather than when the activity
     * is constructed.
     */
    private val adapter: VipRecordAdapter by lazy {
        VipRecordAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({ loadMoreRecords() }, viewBinding.rvExchange)
        }
    }
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Set by refreshRecords or the error retry and cleared by the collector; while set, the next
     * response replaces the list and ends the refresh animation.
     */
    private var refreshing = false

    override fun getTitleTitle() = "会员开通记录"

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvExchange.layoutManager = LinearLayoutManager(this)
        viewBinding.rvExchange.adapter = adapter
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.vipRecordStatus

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops on stop and restarts on start; a value delivered again on
                // restart finds both flags false, so only the end-of-list check runs.
                userViewModel.vipRecordModel.asFlow().collect(ResponseCollector(this@VipRecordActivity))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when nothing is loaded, so returning to the screen keeps the current
        // list.
        if (adapter.data.isEmpty()) {
            viewBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initListeners() {
        viewBinding.refreshLayout.setOnRefreshListener { refreshRecords() }
        viewBinding.refreshLayout.apply {
            // Paging is handled by the adapter, so the refresh layout's own load-more is turned
            // off.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    /**
     * Marks the next response as a refresh of the first page and requests it.
     */
    private fun refreshRecords() {
        refreshing = true
        userViewModel.requestVipRecord()
    }

    private fun loadMoreRecords() {
        val currentSize = adapter.data?.size ?: 0
        // Fewer than 20 loaded items is treated as the last page; for example, 12 records ends
        // loading without a request.
        if (currentSize >= 20) {
            loadingMore = true
            userViewModel.requestVipRecordMore()
        } else {
            adapter.loadMoreEnd()
        }
    }

    private inner class ResponseCollector(private val activity: VipRecordActivity) : FlowCollector<VipRecordResponse?> {
        override suspend fun emit(value: VipRecordResponse?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: VipRecordResponse?) {
            activity.dismissPD()
            // A null response and a response without records both give an empty list; the null
            // checks below tell them apart.
            val data = response?.records.orEmpty()
            when {
                // refreshing is checked first, so if both flags are set the response counts as a
                // refresh and loadingMore stays set.
                activity.refreshing -> {
                    activity.refreshing = false
                    activity.viewBinding.refreshLayout.finishRefresh()
                    when {
                        (response != null && data.isNotEmpty()) -> {
                            activity.adapter.setNewData(data)
                            activity.showContent()
                        }

                        (response != null && data.isEmpty()) -> activity.showEmpty()
                        else -> activity.showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(statusLayout: StatusLayout) {
                                showLoading()
                                refreshing = true
                                userViewModel.requestVipRecord()
                            }
                        })
                    }
                }

                activity.loadingMore -> {
                    activity.loadingMore = false
                    activity.adapter.addData(data)
                    activity.adapter.loadMoreComplete()
                }
            }
            // Ends load-more once the loaded count reaches total; for example, 40 of 40. A null
            // response gives a total of 0, so any list size ends it.
            if ((activity.adapter.data?.size ?: 0) >= (response?.total ?: 0)) {
                activity.adapter.loadMoreEnd()
            }
        }
    }
}
