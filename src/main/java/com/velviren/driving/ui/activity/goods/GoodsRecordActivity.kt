/*
 * Shows a paged list of goods records with pull-to-refresh and load-more. Pulling the refresh
 * header calls requestRecordGoods, and the adapter's load-more listener calls
 * requestRecordGoodsMore. Two collectors started in initData receive the results from the view
 * model's recordEvents and recordMoreEvents flows. A first-page result replaces the adapter data
 * and a later page is appended, and both paths end load-more once the item count reaches the
 * reported total. onResume starts a refresh automatically while the list is still empty.
 */
package com.velviren.driving.ui.activity.goods

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.bean.GoodRecords
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonConfirmDialog
import com.velviren.driving.databinding.ActivityGoodsRecordBinding
import com.velviren.driving.mvvm.viewmodel.GoodsViewModel
import com.velviren.driving.ui.adapter.goods.GoodsRecordAdapter
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost

class GoodsRecordActivity :
    BaseActivity<ActivityGoodsRecordBinding>(ActivityGoodsRecordBinding::inflate),
    StatusTitleHost {
    /**
     * Created lazily because the load-more listener reads viewBinding, so the first access must
     * come after the binding exists.
     */
    val adapter: GoodsRecordAdapter by lazy {
        GoodsRecordAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // A full first page means more records may follow
                if (adapter.data.size >= 20) {
                    viewModel.requestRecordGoodsMore()
                } else adapter.loadMoreEnd()
            }, viewBinding.rvGoodsRecord)
        }
    }

    val viewModel: GoodsViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvGoodsRecord.run {
            layoutManager = LinearLayoutManager(this@GoodsRecordActivity)
            adapter = this@GoodsRecordActivity.adapter
        }
        viewBinding.goodsRecordRefresh.run {
            // The refresh layout's own load-more is switched off, so paging is driven only by the
            // adapter's load-more listener.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // A refresh happens only while nothing has been loaded, so returning to the screen with
        // records already shown keeps the current list.
        if (adapter.data.isEmpty()) {
            viewBinding.goodsRecordRefresh.autoRefresh()
        }
    }

    override fun initListeners() {
        viewBinding.goodsRecordRefresh.setOnRefreshListener {
            // The list jumps to the top before reloading, so the new first page is what appears in
            // view.
            viewBinding.rvGoodsRecord.scrollToPosition(0)
            viewModel.requestRecordGoods()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recordEvents.flow.collect {
                    // The refresh header is closed on every emission, including null results and
                    // offline cases.
                    viewBinding.goodsRecordRefresh.finishRefresh()
                    val data = it?.records ?: emptyList()
                    // Network availability is checked when the result arrives. When offline, the
                    // adapter data is left as it was and the error view's retry shows loading and
                    // requests the first page again.
                    if (NetWorkUtils.isNetworkAvailable(this@GoodsRecordActivity)) {
                        if (data.isEmpty()) {
                            showEmpty()
                        } else {
                            adapter.setNewData(data)
                        }
                    } else {
                        showError {
                            showLoading()
                            viewModel.requestRecordGoods()
                        }
                    }

                    // A null result counts as total 0, so load-more ends. For example, with total
                    // 35 and 20 rows loaded, paging stays open.
                    if (adapter.data.size >= (it?.total ?: 0)) {
                        adapter.loadMoreEnd()
                    }

                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recordMoreEvents.flow.collect {
                    // The loading footer is cleared before appending. An empty or null page
                    // appends nothing and, because its total counts as 0, ends load-more.
                    adapter.loadMoreComplete()
                    val data = it?.records ?: emptyList()
                    adapter.addData(data)
                    if (adapter.data.size >= (it?.total ?: 0)) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as GoodRecords
            if (view.id == R.id.tv_key) {
                // Records with no order status are ignored. Only status 1 opens the confirm dialog
                // showing the record's orderKeys.
                val orderStatus = item.orderStatus ?: return@setOnItemChildClickListener
                if (orderStatus == 1) {
                    CommonConfirmDialog.newInstance("京东E卡卡密", item.orderKeys)
                        .show(
                            supportFragmentManager,
                            "CommonMessageDialog"
                        )
                }
            }
        }
    }

    /**
     * The refresh layout's status view is returned to satisfy StatusTitleHost.
     */
    override fun getStatusLayout(): StatusLayout {
        return viewBinding.goodsRecordStatus
    }

    override fun getTitleTitle(): String {
        return "兑换记录"
    }
}
