/*
 * Shows a paged list of inspection records from InspectionListViewModel and opens one of two
 * screens when a row's child view is tapped. Every reload goes through scrollToFirst, which sets
 * isRefreshing before asking the view model for the first page. The adapter's load-more callback
 * sets isLoadingMore before asking for the next page. ListCollector receives each result from the
 * view model's channel flow and uses these two flags to decide whether to replace the rows, append
 * to them or do neither, so each flag must be set before its request is made. A matching string
 * posted on RxNPBusUtils.rxBus also triggers a reload.
 */
package com.velviren.driving.ui.activity.inspect

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.InspectionListBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityInspectListBinding
import com.velviren.driving.mvvm.viewmodel.InspectionListViewModel
import com.velviren.driving.ui.adapter.inspect.InspectionListAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost
import java.io.Serializable

class InspectionListActivity : BaseActivity<ActivityInspectListBinding>(ActivityInspectListBinding::inflate), StatusTitleHost {

    /**
     * Set before a first-page request so that ListCollector replaces the rows and finishes the
     * refresh header; it is cleared by the next emission.
     */
    private var isRefreshing: Boolean = false

    private var adapter: InspectionListAdapter? = null

    /**
     * Set only from the load-more callback, so that ListCollector appends the next emission
     * instead of replacing the rows.
     */
    private var isLoadingMore: Boolean = false

    private val viewModel: InspectionListViewModel by viewModels()

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = InspectionListAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Paging starts only once 20 or more rows are shown; for example, with 12 rows the
                // callback ends load-more at once and makes no request.
                if ((this@InspectionListActivity.adapter?.data?.size ?: 0) >= 20) {
                    isLoadingMore = true
                    viewModel.requestMoreList()
                } else {
                    this@InspectionListActivity.adapter?.loadMoreEnd()
                }
            }, viewBinding.rvInspectionList)
        }
        viewBinding.rvInspectionList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InspectionListActivity.adapter
        }

        // Pull-to-refresh and this layout's own load-more are both switched off here, which leaves
        // paging to the adapter.
        viewBinding.rootRefresh.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(false)
        }
        // A refresh from this layout reloads from the top, like every other reload.
        viewBinding.rootRefresh.setOnRefreshListener {
            scrollToFirst()
        }
    }

    override fun initListeners() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it starts again
            // with a new collector after each restart.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.channel.flow.collect(ListCollector(this@InspectionListActivity))
            }
        }
        // The position indexes the adapter's data directly, so it must still be in range when the
        // tap arrives.
        adapter?.setOnItemChildClickListener { _, _, position ->
            val detail = adapter!!.data[position]
            // A value of 0 opens CheckSuccessActivity with type 3; any other value opens
            // InspectionActivity with update set to true and passes the same value on as finish.
            if (detail.isFinish() == 0) {
                startActivityWithExtras(
                    CheckSuccessActivity::class.java,
                    "type" to 3,
                    "title" to "车辆检查",
                    "time" to detail.createDate
                )
            } else {
                startActivityWithExtras(
                    InspectionActivity::class.java,
                    "id" to detail.id,
                    "update" to true,
                    "time" to detail.createDate,
                    "finish" to detail.isFinish()
                )
            }
        }
        // The subscription is attached to this activity through addTo, and onDestroy passes the
        // same activity to unregister before calling super.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {
                // Only this exact string triggers a reload; any other string on the bus is
                // ignored.
                if (it == "COMPLETE_INSPECT_MODIFY") {
                    isRefreshing = true
                    viewModel.requestList()
                }
            }
            .addTo(this)
    }

    // Puts each pair into the intent according to the value's type, then starts the target.
    private fun startActivityWithExtras(target: Class<*>, vararg extras: Pair<String, Any?>) {
        val intent = Intent(this, target)
        for ((name, value) in extras) {
            // The first matching branch wins, so String comes before CharSequence, and arrays and
            // ArrayList are cast to Serializable ahead of the general Serializable case; a null
            // value or an unmatched type falls to else and adds no extra.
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
                is Intent -> intent.putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 刷新页面
        scrollToFirst()
    }

    override fun onResume() {
        super.onResume()
        // An empty list on any resume, including the first one, triggers a first-page load; a list
        // that already has rows is kept as it is.
        if (adapter?.data?.isEmpty() == true) {
            scrollToFirst()
        }
    }

    private fun scrollToFirst() {
        viewBinding.rvInspectionList.scrollToPosition(0)
        // The flag must be set before the request so that the emission the request produces is
        // handled as a refresh.
        isRefreshing = true
        viewModel.requestList()
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.inspectListStatus

    override fun getTitleTitle(): String = "车辆检查记录"

    private class ListCollector constructor(val activity: InspectionListActivity) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A null value marks a failed request; list falls back to empty so that addData below
            // never receives null.
            val bean = value as InspectionListBean?
            val list = bean?.records.orEmpty()
            if (activity.isRefreshing) {
                activity.isRefreshing = false
                activity.viewBinding.rootRefresh.finishRefresh()
                // Non-empty records replace the data, an empty page shows the empty state, and a
                // null bean installs RetryLoader.
                if (bean != null && list.isNotEmpty()) {
                    activity.adapter?.setNewData(list)
                    activity.showContent()
                } else if (bean != null && list.isEmpty()) {
                    activity.showEmpty()
                } else {
                    activity.setOnRetryListener(RetryLoader(activity))
                }
            } else if (activity.isLoadingMore) {
                activity.isLoadingMore = false
                // On failure an empty list is appended, which leaves the rows unchanged.
                activity.adapter?.addData(list)
                // A failed page shows the load-more row's retry.
                if (bean != null) activity.adapter?.loadMoreComplete() else activity.adapter?.loadMoreFail()
            }
            // A failed emission leaves load-more open. Example: 20 rows shown and a total of 20
            // stops further paging.
            if (bean != null && (activity.adapter?.data?.size ?: 0) >= (bean.total ?: 0)) {
                // A missing total counts as 0, so any successful page without a total ends paging.
                activity.adapter?.loadMoreEnd()
            }
        }

        private class RetryLoader constructor(val activity: InspectionListActivity) : StatusLayout.OnRetryListener {

            /**
             * Shows the loading state and sets isRefreshing so that the next emission is handled
             * as a first page.
             */
            override fun onRetry(layout: StatusLayout?) {
                activity.showLoading()
                activity.isRefreshing = true
                activity.viewModel.requestList()
            }
        }
    }
}
