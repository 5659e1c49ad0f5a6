/*
 * Shows a searchable, paged list of drivers loaded through AuthViewModel, with pull-to-refresh and
 * tap-through to a detail screen. initData starts two lifecycle-bound collectors. One handles
 * full-list results from refresh, search or retry; it replaces the adapter data and chooses the
 * content, empty or error state. The other handles next-page results and appends them. Both
 * collectors stop paging once the row count reaches the reported total. onResume auto-refreshes
 * whenever the list is empty, and that refresh reaches reloadList through the refresh listener.
 */
package com.velviren.driving.sgc.activities.tools

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.gyf.cactus.core.bean.DriverModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityManagerDriverBinding
import com.velviren.driving.sgc.adapter.DriverManagerAdapter
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class ManagerDriverActivity :
    BaseActivity<ActivityManagerDriverBinding>(ActivityManagerDriverBinding::inflate),
    StatusTitleHost {

    override fun getTitleTitle(): String = "驾驶员管理"

    override fun getStatusLayout(): StatusLayout = viewBinding.viewStatus

    val viewModel: AuthViewModel by viewModels()

    /**
     * Lazy, so viewBinding is only read once initView first uses the adapter.
     */
    val adapter by lazy {
        DriverManagerAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // A list shorter than 20 rows is taken to hold everything. With 12 rows, paging
                // ends without asking the view model for more.
                if (data.size >= 20) {
                    viewModel.loadMoreDrivers(null)
                } else {
                    loadMoreEnd()
                }
            }, viewBinding.rvDriver)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts again,
            // so results are only applied to a started UI.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.driverListChannel.asFlow()
                    .collect(DriverListCollector(this@ManagerDriverActivity))
            }
        }

        // 加载更多监听
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.driverListMoreChannel.asFlow()
                    .collect(LoadMoreCollector(this@ManagerDriverActivity))
            }
        }
    }

    override fun initListeners() {
        // Every pull-down, including autoRefresh from onResume, goes to reloadList.
        viewBinding.viewRefresh.setOnRefreshListener { onRefreshTriggered(it) }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            openDriverDetail(adapter, view, position)
        }

        viewBinding.tvSearch.setOnClickListener {
            onSearchClick(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvDriver.layoutManager = LinearLayoutManager(this)
        viewBinding.rvDriver.adapter = adapter
        // refresh layout behaviour
        viewBinding.viewRefresh.setEnableLoadMore(false)
        viewBinding.viewRefresh.setReboundDuration(150)
        viewBinding.viewRefresh.setDragRate(0.4f)
        viewBinding.viewRefresh.setHeaderTriggerRate(1f)
        viewBinding.viewRefresh.setEnableRefresh(true)
    }

    private fun onRefreshTriggered(it: RefreshLayout) {
        reloadList()
    }

    override fun onResume() {
        super.onResume()
        // On first display the adapter is empty, so this starts the initial load. Returning to a
        // list that already has rows keeps it as it is.
        if (adapter.data.isNullOrEmpty()) {
            viewBinding.viewRefresh.autoRefresh()
        }
    }

    private fun openDriverDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a DriverAuthDetail. The position comes from the clicked
        // child view's row.
        val model = adapter.data[position] as DriverAuthDetail
        val intent = Intent(this, DriverDetailActivity::class.java)
        // put each extra with the overload matching its value type
        for ((name, value) in listOf<Pair<String, Any?>>("id" to model.id)) {
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value)
            }
        }
        startActivity(intent)
    }

    fun onSearchClick(view: View) {
        // The trimmed text is passed even when empty. The progress dialog shown here is dismissed
        // by DriverListCollector when results arrive.
        val content =viewBinding.etQuery.text.toString().trim()
        showPD()
        viewModel.loadDriverList(content)
    }

    fun reloadList() {
        // Scrolls to the top so the replaced list is shown from its first row.
        viewBinding.rvDriver.scrollToPosition(0)
        viewModel.loadDriverList()
    }

    /**
     * Flow Collector类
     */
    class DriverListCollector(private val activity: ManagerDriverActivity) :
        FlowCollector<DriverModel?> {
        override suspend fun emit(value: DriverModel?) {
            handleRecords(value)
        }

        private suspend fun handleRecords(model: DriverModel?) {
            // Runs before the records are checked, so the dialog and refresh spinner stop on every
            // emission, including a null model.
            activity.dismissPD()
            activity.viewBinding.viewRefresh.finishRefresh()
            val records = model?.records ?: emptyList()
            if (records.isNotEmpty()) {
                // A non-empty result replaces all existing rows rather than appending to them.
                activity.adapter.setNewData(records)
                activity.showContent()
            } else {
                // For an empty result, connectivity decides the state: offline shows an error
                // whose retry reloads with a progress dialog, while online shows the empty view.
                if (!NetWorkUtils.isNetworkAvailable()) {
                    activity.showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            activity.showPD()
                            activity.reloadList()
                        }
                    })
                } else {
                    activity.showEmpty()
                }
            }

            // A null model or missing total counts as 0, so paging ends. With 20 rows and a total
            // of 45, paging stays on.
            if (activity.adapter.data.size >= model?.total ?: 0) {
                activity.adapter.loadMoreEnd()
            }
        }
    }

    /**
     * Flow Collector类
     */
    class LoadMoreCollector(private val activity: ManagerDriverActivity) :
        FlowCollector<DriverModel?> {
        override suspend fun emit(value: DriverModel?) {
            appendRecords(value)
        }

        private suspend fun appendRecords(model: DriverModel?) {
            val records = model?.records ?: emptyList()
            // A null model appends nothing. Because its total then counts as 0, the check below
            // ends paging.
            activity.adapter.addData(records)
            activity.adapter.loadMoreComplete() // 标记加载完成
            // Example: 40 rows with a total of 45 keeps paging. When the next page brings the
            // count to 45, paging ends.
            if (activity.adapter.data.size >= model?.total ?: 0) {
                activity.adapter.loadMoreEnd() // 无更多数据
            }
        }
    }
}
