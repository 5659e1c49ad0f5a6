/*
 * Shows a pull-to-refresh, paged list of accident records for the type and title passed in the
 * launching intent, and opens a record's detail screen when a child view in a row is clicked. A
 * pull, a resume with no data, or an error retry sets isRefreshing and calls requestList, while
 * the adapter's load-more sets isLoadingMore and calls requestMoreList. Both requests report
 * through the one accidentList observer, which uses those flags to decide whether a result
 * replaces the list or is appended, then clears the flag it used. A result that arrives with
 * neither flag set only updates the load-more end state.
 */
package com.velviren.driving.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.gyf.cactus.core.net.driving.bean.AccidentListBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.adapter.AccidentListAdapter
import com.velviren.driving.ui.activity.accident.AccidentActivity
import com.velviren.driving.databinding.ActivityAccidentListBinding
import com.velviren.driving.mvvm.AccidentListViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.listener.StatusTitleHost
import java.io.Serializable

class AccidentListActivity : BaseActivity<ActivityAccidentListBinding>(ActivityAccidentListBinding::inflate), StatusTitleHost {
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}

    /**
     * If both flags are set when a result arrives, the refresh branch handles it and isLoadingMore
     * stays set.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    private val mTitle by lazy {
        intent.getStringExtra("title")
    }

    private val mType by lazy {
        intent.getIntExtra("type", 0)
    }

    private val viewModel by viewModels<AccidentListViewModel>()

    private val mAdapter by lazy {
        AccidentListAdapter().apply {
            val context = this@AccidentListActivity
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            // Load-more fires once the list is scrolled to within 3 items of its end, before the
            // last row shows.
            setPreLoadNumber(3)
            setOnLoadMoreListener({ loadMoreData(context) }, viewBinding.rvAccidentList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        if (mAdapter.data.isEmpty()) {
            // Only an empty list auto-refreshes, so coming back from the detail screen keeps the
            // pages already loaded. autoRefresh goes through the refresh listener, so isRefreshing
            // is set just as for a manual pull.
            viewBinding.rootRefresh?.autoRefresh()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return viewBinding.accidentListStatus
    }

    override fun getTitleTitle(): String {
        return "${mTitle}记录"
    }

    override fun initListeners() {
        val context = this
        viewModel.accidentList.observe(this) {
            handleListResult(context, it)
        }
        // Clicks on child views in a row, not on the whole row, open the detail screen.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            openDetail(context, adapter, view, position)
        }
    }

    private fun initViews() {
        viewBinding.rvAccidentList?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AccidentListActivity.mAdapter
        }
        viewBinding.rootRefresh?.run {
            val context = this@AccidentListActivity
            // Paging is done by the adapter's load-more row, so the refresh layout's own footer
            // load-more stays off.
            setEnableLoadMore(false)
            setEnableOverScrollBounce(true)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setOnRefreshListener {
                handleRefresh(context, it)
            }
        }
    }

    private fun loadMoreData(context: AccidentListActivity) {
        context.apply {
            // With fewer than 20 items loaded, load-more ends at once without a request. For
            // example, a first result of 12 items ends it, while 20 items request the next page.
            if (mAdapter.data.size < 20) mAdapter.loadMoreEnd() else {
                isLoadingMore = true
                viewModel.requestMoreList(
                    mType.toString()
                )
            }
        }
    }

    private fun handleListResult(context: AccidentListActivity, it: AccidentListBean?) {
        // A null result counts as an empty list here. Only the null checks on it below tell a
        // failure from an empty page.
        val list = it?.records ?: emptyList()
        context.apply {
            when {
                isRefreshing -> {
                    isRefreshing = false
                    viewBinding.rootRefresh.finishRefresh()
                    when {
                        // A non-null result with records replaces the whole list, a non-null empty
                        // one shows the empty state, and null shows an error whose retry reloads
                        // from the start.
                        it != null && list.isNotEmpty() -> {
                            mAdapter.setNewData(list)
                            showContent()
                        }

                        it != null && list.isEmpty() -> showEmpty()

                        else -> showError {
                            retryLoad(context, it)
                        }
                    }
                }

                isLoadingMore -> {
                    isLoadingMore = false
                    // A failed page adds nothing and shows the load-more row's retry, so it can
                    // be requested again.
                    mAdapter.addData(list)
                    if (it != null) mAdapter.loadMoreComplete() else mAdapter.loadMoreFail()
                }
            }
            // This runs after every non-null result. A null result leaves load-more as it is.
            // For example, 20 items against a total of 20 ends load-more.
            if (it != null && mAdapter.data.size >= (it.total ?: 0)) mAdapter.loadMoreEnd()
        }
    }

    private fun retryLoad(context: AccidentListActivity, status: StatusLayout) {
        context.apply {
            showLoading()
            // Setting isRefreshing sends the retried result through the refresh branch, which
            // replaces the list and calls finishRefresh.
            isRefreshing = true
            viewModel.requestList(mType.toString())
        }
    }

    private fun openDetail(context: AccidentListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        context.run {
            // position indexes the adapter's data, and the item is cast to AccidentDetail to read
            // the record id.
            val detail = mAdapter.data[position] as AccidentDetail
            // The detail screen gets the same type and title plus the record id, with update set
            // to true.
            val pairs = arrayOf<Pair<String, Any?>>(
                "type" to mType,
                "title" to mTitle,
                "id" to detail.id,
                "update" to true
            )
            val list = ArrayList<Pair<String, Any?>>()
            list.addAll(pairs)
            val intent = Intent(context, AccidentActivity::class.java)
            // Put each extra with the overload matching its runtime type
            for ((name, value) in list) {
                // Branch order matters here. Boxed numbers and String are also Serializable, so
                // checking them first picks their typed overloads, and arrays and ArrayList are
                // added as Serializable. A null value, such as a missing title, matches no branch
                // and is left out of the intent.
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
                    else -> Unit
                }
            }
            startActivity(intent)
        }
    }

    private fun handleRefresh(context: AccidentListActivity, it: RefreshLayout) {
        context.apply {
            isRefreshing = true
            // mType is sent as text, so a missing type extra defaults to 0 and is sent as "0".
            viewModel.requestList(mType.toString())
        }
    }
}
