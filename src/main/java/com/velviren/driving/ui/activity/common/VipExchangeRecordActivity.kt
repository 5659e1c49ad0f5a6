/*
 * Shows a paged list of VIP exchange records with pull-to-refresh and scroll-to-load-more. A
 * refresh calls requestExchangeVipRecord and a load-more calls requestExchangeVipRecordMore. Both
 * results come back through one view-model flow, collected while the screen is started. The
 * refreshing and loadingMore flags, set before each request, decide whether an emitted response
 * replaces the list or is appended to it.
 */
package com.velviren.driving.ui.activity.common

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityVipExchangeRecordBinding
import com.velviren.driving.ui.adapter.common.VipExchangeRecordAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import app.listener.StatusTitleHost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VipExchangeRecordActivity : BaseActivity<ActivityVipExchangeRecordBinding>(ActivityVipExchangeRecordBinding::inflate), StatusTitleHost {

    /**
     * The adapter does the paging: with a preload number of 3, loadMore fires when the list
     * scrolls to within three rows of its end.
     */
    private val adapter by lazy {
        VipExchangeRecordAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({ loadMore() }, viewBinding.rvExchange)
        }
    }
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Neither flag set means an emission only reaches the end-of-data check in handleResponse.
     */
    private var refreshing = false
    private var loadingMore = false

    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collection below STARTED and starts it again on each
                // return to STARTED.
                userViewModel.vipExchangeRecordModel.flow().collect(RecordCollector(this@VipExchangeRecordActivity))
            }
        }
    }

    override fun initListeners() {
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // The refresh layout's own load-more is off, so the adapter listener is the only paging
        // trigger.
        viewBinding.refreshLayout?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvExchange.apply {
            layoutManager = LinearLayoutManager(this@VipExchangeRecordActivity)
            adapter = this@VipExchangeRecordActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing only when the list is empty keeps already loaded pages when the user comes
        // back to the screen.
        if(adapter.data.isEmpty()){
            viewBinding.refreshLayout?.autoRefresh()
        }
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.vipExchangeRecordStatus

    override fun getTitleTitle(): String {
        return "会员兑换记录"
    }

    private fun onRefresh(refreshListener: RefreshLayout) {
        refreshing = true
        userViewModel.requestExchangeVipRecord()
    }

    // Only request another page once the first page (20 rows) is full
    private fun loadMore() {
        if(adapter.data.size >= 20){
            loadingMore = true
            userViewModel.requestExchangeVipRecordMore()
        } else {
            adapter.loadMoreEnd()
        }
    }

    private inner class RecordCollector(private val activity: VipExchangeRecordActivity) :
            FlowCollector<VipRecordResponse?> {
        override suspend fun emit(value: VipRecordResponse?) {
            activity.handleResponse(value)
        }
    }

    /**
     * During a refresh, a null response shows the error state and a response with no records shows
     * the empty state. The retry action sets refreshing again so that its result goes through the
     * refresh branch.
     */
    private suspend fun VipExchangeRecordActivity.handleResponse(response: VipRecordResponse?) {
        dismissPD()
        val dataList = response?.records ?: emptyList()
        when {
            refreshing -> {
                refreshing = false
                viewBinding.refreshLayout.finishRefresh()
                when {
                    response != null && dataList.isNotEmpty() -> {
                        adapter.setNewData(dataList)
                        showComplete()
                    }
                    response != null && dataList.isEmpty() -> showEmpty()
                    else -> showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            showLoading()
                            refreshing = true
                            userViewModel.requestExchangeVipRecord()
                        }
                    })
                }
            }
            loadingMore -> {
                loadingMore = false
                // For a null response, dataList is an empty list, so nothing is appended but the
                // load-more spinner still completes.
                adapter.addData(dataList)
                adapter.loadMoreComplete()
            }
        }
        // The elvis operator binds tighter than >=. With a total of 45, pages of 20, 20 and 5 give
        // 45 >= 45 and load-more ends. A null response compares against 0, which also ends it.
        if(adapter.data.size >= response?.total ?: 0)adapter.loadMoreEnd()
    }
}
