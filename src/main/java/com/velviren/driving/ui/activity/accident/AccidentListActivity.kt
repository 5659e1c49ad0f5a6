/*
 * Shows a paged list of accident records of one type, taken from the launching intent, and opens a
 * record's detail screen when an item child is clicked. Requests go out through
 * AccidentListViewModel, and results come back on one flow that is collected while the screen is
 * started. The refreshing and loadingMore flags record which request is pending, so each emission
 * is treated either as a first page or as an appended page. onCreate requests nothing: the first
 * load comes from onResume, which reloads while the adapter is empty, and onNewIntent always
 * reloads.
 */
package com.velviren.driving.ui.activity.accident

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityAccidentListBinding
import com.velviren.driving.mvvm.viewmodel.AccidentListViewModel
import com.velviren.driving.ui.adapter.accident.AccidentListAdapter
import com.velviren.driving.view.widget.StatusLayout
import java.io.Serializable
import kotlinx.coroutines.launch

class AccidentListActivity : BaseActivity<ActivityAccidentListBinding>(ActivityAccidentListBinding::inflate),
    StatusTitleHost {
    /**
     * Null when the launcher put no title extra; that null is then skipped when the detail intent
     * is built.
     */
    private val titleValue by lazy { intent.getStringExtra("title") }
    /**
     * Defaults to 0 when absent and is sent to the view model as its decimal string, e.g. 3
     * becomes "3".
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val viewModel by viewModels<AccidentListViewModel>()
    /**
     * Created on first use, which needs viewBinding.rvAccidentList for the load-more listener.
     * Fewer than 20 loaded rows means the first page was short, so load-more ends at once with no
     * request, e.g. 12 rows ends it. Past that gate, the end of the list is decided by the total
     * check in the collector.
     */
    private val adapter by lazy {
        AccidentListAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                if (data.size >= 20) {
                    loadingMore = true
                    viewModel.requestMoreList(type.toString())
                } else {
                    loadMoreEnd()
                }
            }, viewBinding.rvAccidentList)
        }
    }

    /**
     * Set just before a page request and cleared by the next emission, which is then appended
     * instead of replacing the list.
     */
    private var loadingMore = false
    /**
     * Set by reloadList and by the error retry; while it is set, the next emission replaces the
     * list and chooses the content, empty or error state.
     */
    private var refreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initListener()
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    fun initRecyclerView() {
        viewBinding.rvAccidentList.layoutManager = LinearLayoutManager(viewBinding.rvAccidentList.context)
        viewBinding.rvAccidentList.adapter = adapter

        viewBinding.rootRefresh.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(false)
        }
        // Any refresh from the layout goes through reloadList, the same path used on resume and on
        // a new intent.
        viewBinding.rootRefresh.setOnRefreshListener { reloadList() }
    }

    override fun initListeners() {
    }

    fun initListener() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return; an emission that arrives
                // while neither flag is set only reaches the end check below.
                viewModel.accidentListChannel.flow.collect { data ->
                    var list = data?.records ?: emptyList()
                    if (refreshing) {
                        refreshing = false
                        viewBinding.rootRefresh.finishRefresh()
                        if (data != null && !list.isNullOrEmpty()) {
                            adapter.setNewData(list)
                            showContent()
                        } else if (data != null && list.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            // The retry lambda sets refreshing again so that its response is
                            // handled as a first page.
                            showError {
                                showLoading()
                                refreshing = true
                                viewModel.requestList(type.toString())
                            }
                        }
                    } else if (loadingMore) {
                        loadingMore = false
                        // A null result appends an empty list, leaving the rows as they were.
                        adapter.addData(list)
                        // A failed page shows the load-more row's retry.
                        if (data != null) adapter.loadMoreComplete() else adapter.loadMoreFail()
                    }
                    // Runs after every non-null emission, so a failed request leaves load-more
                    // open.
                    if (data != null && adapter.data.size >= (data.total ?: 0)) {
                        // With a total of 45, pages of 20, 20 and 5 end load-more at 45 rows; a
                        // null total counts as 0, so any non-null emission ends it.
                        adapter.loadMoreEnd()
                    }
                }
            }
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            val record = adapter.data[position]
            // The detail screen gets the same type and title, plus the record id and an update
            // flag of true.
            val pairs = arrayOf<Pair<String, Any?>>(
                "type" to type,
                "title" to titleValue,
                "id" to record.id,
                "update" to true
            )
            val launchIntent = Intent(this, AccidentActivity::class.java)
            // Each extra is put by its value type; values of other types (or null) are skipped
            for ((name, value) in pairs.toList()) {
                when (value) {
                    is Int -> launchIntent.putExtra(name, value)
                    is Byte -> launchIntent.putExtra(name, value)
                    is Char -> launchIntent.putExtra(name, value)
                    is Short -> launchIntent.putExtra(name, value)
                    is Boolean -> launchIntent.putExtra(name, value)
                    is Long -> launchIntent.putExtra(name, value)
                    is Float -> launchIntent.putExtra(name, value)
                    is Double -> launchIntent.putExtra(name, value)
                    is String -> launchIntent.putExtra(name, value)
                    is CharSequence -> launchIntent.putExtra(name, value)
                    is Parcelable -> launchIntent.putExtra(name, value)
                    is Array<*> -> launchIntent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> launchIntent.putExtra(name, value as Serializable)
                    is Serializable -> launchIntent.putExtra(name, value)
                    is BooleanArray -> launchIntent.putExtra(name, value)
                    is ByteArray -> launchIntent.putExtra(name, value)
                    is ShortArray -> launchIntent.putExtra(name, value)
                    is CharArray -> launchIntent.putExtra(name, value)
                    is IntArray -> launchIntent.putExtra(name, value)
                    is LongArray -> launchIntent.putExtra(name, value)
                    is FloatArray -> launchIntent.putExtra(name, value)
                    is DoubleArray -> launchIntent.putExtra(name, value)
                    is Bundle -> launchIntent.putExtra(name, value)
                    is Intent -> launchIntent.putExtra(name, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(launchIntent)
        }
    }

    fun reloadList() {
        // Scrolling to the top first keeps the replaced first page in view.
        viewBinding.rvAccidentList.scrollToPosition(0)
        refreshing = true
        viewModel.requestList(type.toString())
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.accidentListStatus

    /**
     * A missing title extra shows as the text null before the fixed suffix.
     */
    override fun getTitleTitle(): String = "${titleValue}记录"

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        reloadList()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while the list is empty, so coming back from the detail screen keeps the
        // rows already loaded.
        if (adapter.data.isNullOrEmpty()) {
            reloadList()
        }
    }
}
