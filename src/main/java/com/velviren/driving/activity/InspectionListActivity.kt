/*
 * Shows a paged list of inspection records loaded through InspectionListViewModel, with
 * pull-to-refresh, load-more and a status layout for content, empty, error and loading states.
 * Refresh and load-more results arrive through one LiveData observer, so the refreshing and
 * loadingMore flags are set just before each request and tell the observer whether to replace the
 * rows or append to them. A string event on the app bus also reloads the list, and tapping a row
 * opens one of two screens depending on the record's isFinish value.
 */
package com.velviren.driving.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.InspectionDetail
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.adapter.InspectionListAdapter
import com.velviren.driving.databinding.ActivityInspectListBinding
import com.velviren.driving.mvvm.InspectionListViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable
import pagestate.PageHost

/**
 * 车辆检查记录
 */
class InspectionListActivity : BaseActivity<ActivityInspectListBinding>(), PageHost {
    private var adapter: InspectionListAdapter? = null
    private lateinit var viewModel: InspectionListViewModel
    private var refreshing: Boolean = false
    private var loadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews must run first, because initListeners reads viewModel, which is lateinit, and
        // adapter, which is null until initViews sets it.
        initViews()
        initListeners()
    }

    private fun initViews() {
        viewModel = ViewModelProvider(this)[InspectionListViewModel::class.java]

        adapter = InspectionListAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
        }
        // More pages are requested only once at least 20 rows are shown; with fewer, e.g. 12 after
        // the first page, there is no next page, so load-more ends at once.
        adapter?.setOnLoadMoreListener({
            val current = adapter?.data?.size ?: 0
            if (current >= 20) {
                loadingMore = true
                viewModel.requestMoreList()
            } else {
                adapter?.loadMoreEnd()
            }
        }, mViewBinding.rvInspectionList)
        mViewBinding.rvInspectionList.layoutManager = LinearLayoutManager(mViewBinding.rvInspectionList.context)
        mViewBinding.rvInspectionList.adapter = adapter

        mViewBinding.rootRefresh.also {
            it.J(false)
            it.c0(true)
            it.V(150)
            it.u(0.4f)
            it.Z(1.0f)
            it.f(false)
        }.U {
            mViewBinding.rvInspectionList.scrollToPosition(0)
            refreshing = true
            viewModel.requestList()
        }
    }

    private fun initListeners() {
        // A null result counts as a failed request: it shows an error whose retry shows loading
        // and requests the list again as a refresh.
        viewModel.getInspectionList().observe(this) { baseBean ->
            val dataList: List<InspectionDetail> = baseBean?.records ?: listOf()
            if (refreshing) {
                refreshing = false
                mViewBinding.rootRefresh.q()
                if (baseBean != null && dataList.isNotEmpty()) {
                    adapter?.setNewData(dataList)
                    showContent()
                } else if (baseBean != null && dataList.isEmpty()) {
                    showEmpty()
                } else showError {
                    showLoading()
                    refreshing = true
                    viewModel.requestList()
                }
            } else if (loadingMore) {
                loadingMore = false
                adapter?.addData(dataList)
                adapter?.loadMoreComplete()
            }

            // Ends load-more once every row is shown, e.g. 40 rows against a total of 40; a null
            // result counts as a total of 0, so it also ends load-more.
            val current = adapter?.data?.size ?: 0
            if (current >= (baseBean?.total ?: 0)) adapter?.loadMoreEnd()
        }
        adapter?.setOnItemChildClickListener { adapter1, view, position ->
            val bean = adapter?.data?.get(position)!! as InspectionDetail
            if (bean.isFinish == 0) {
                launch<CheckSuccessActivity>(
                    "type" to 3, "title" to "车辆检查", "time" to bean.createDate
                )
            } else {
                launch<InspectionActivity>(
                    "id" to bean.id, "update" to true, "time" to bean.createDate, "finish" to bean.isFinish
                )
            }
        }
        // Only the COMPLETE_INSPECT_MODIFY string reloads the list as a refresh, and other strings
        // are ignored; the subscription is registered against this activity and released in
        // onDestroy.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe(Consumer {
            when (it) {
                "COMPLETE_INSPECT_MODIFY" -> {
                    refreshing = true
                    viewModel.requestList()
                }
            }
        }).registerInBus(this)
    }

    // 启动目标页面，并按参数值的类型写入 Intent
    private inline fun <reified T : Activity> launch(vararg params: Pair<String, Any?>) {
        // Each pair goes through the putExtra overload that matches its runtime type, tested in
        // order, so a String is sent as a String and not as a CharSequence; arrays and ArrayLists
        // are sent as Serializable, and null or unmatched values are skipped.
        val intent = Intent(this, T::class.java)
        for ((name, value) in params) {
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the one right after onCreate, so a list that is still
        // empty, whether never loaded, empty or failed, gets a0 on the refresh layout each time
        // the screen returns.
        if (adapter != null && adapter?.data?.isEmpty() == true) mViewBinding.rootRefresh.a0()
    }

    override val statusLayout: StatusLayout
        get() = mViewBinding.inspectListStatus

    override val titleTitle: String
        get() = "车辆检查记录"
}
