/*
 * Shows a two-column staggered list of accident videos for the id passed in the launching intent.
 * Data comes from CourseCenterViewModel. A pull-to-refresh calls getVideo, and the
 * accidentVideoModel collector replaces the list and picks the status view. Scrolling near the end
 * calls getVideoMore, and the accidentVideoMoreModel collector appends the page. Course events
 * from the shared bus flip the status of a matching item, and tapping an item's child view opens
 * WeekStudyActivity with that video's fields.
 */
package com.velviren.driving.ui.activity.week

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityWeekShareDetailBinding
import com.velviren.driving.ui.adapter.course.WeekDetailAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.utils.StaggeredDecoration
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.listener.StatusTitleHost

/**
 * 事故提示详情
 */
class WeekShareDetailActivity :
    BaseActivity<ActivityWeekShareDetailBinding>(ActivityWeekShareDetailBinding::inflate),
    StatusTitleHost {

    val viewModel: CourseCenterViewModel by viewModels()

    // 通过 Intent 传入的 id
    val accidentId: Int by lazy {
        // Falls back to -1 when no "id" extra is present, and that value is still sent to every
        // request.
        intent.getIntExtra("id", -1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.apply {
            rvAccident.apply {
                layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                // 添加间距
                if (itemDecorationCount == 0) {
                    val spacing = DisplayUtils.dpToPxInt(this@WeekShareDetailActivity, 5.0)
                    addItemDecoration(StaggeredDecoration(spacing))
                }
                // This is the first access to the lazy adapter, which builds it and binds its
                // load-more listener to rvAccident.
                this.adapter = this@WeekShareDetailActivity.adapter
            }
        }
    }

    override fun initListeners() {
        viewBinding.accidentRefresh.apply {
            // Paging is done by the adapter's own load-more listener, so the refresh layout only
            // handles pull-down refresh.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
        // addTo(this) ties the subscription to this activity, and onDestroy unregisters it.
        RxNPBusUtils.rxBus
            .ofType(CourseEvent::class.java)
            .subscribe {
                onCourseEvent(it)
            }
            .addTo(this)
        viewBinding.accidentRefresh.setOnRefreshListener {
            onRefresh(it)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * 收到课程事件后更新对应视频的状态并刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onCourseEvent(courseEvent: CourseEvent?) {
        val updateId = courseEvent?.id
        // A null event or an id with no match leaves updateDetail null, so the status writes below
        // are skipped while the list is still notified.
        val updateDetail = adapter.data.find { it.id == updateId }
        // Type 1 sets the matched item's status to 2 and type 2 sets it to 1; a null event or any
        // other type changes nothing.
        when (courseEvent?.type) {
            1 -> {
                updateDetail?.status = 2
                adapter.notifyDataSetChanged()
            }

            2 -> {
                updateDetail?.status = 1
                adapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    override fun initData() {
        // 刷新
        viewBinding.accidentRefresh.autoRefresh()
        // 生命周期感知
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest value may be
            // applied to the adapter again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accidentVideoModel.asFlow().collect(object : FlowCollector<AccidentDetail?> {
                    override suspend fun emit(value: AccidentDetail?) {
                        viewBinding.accidentRefresh.finishRefresh()
                        dismissPD()
                        showContent()
                        // The network is checked when the result arrives, not when it was
                        // requested; without a network the error view with retry replaces the
                        // content, yet the list below is still filled from value.
                        val isAvailable = NetWorkUtils.isNetworkAvailable()
                        if (!isAvailable) { // 无网络
                            showError(RetryListener(this@WeekShareDetailActivity))
                        } else {
                            // The empty view is only shown when the network is up and records are
                            // null or empty.
                            if (value?.records.isNullOrEmpty()) {
                                showEmpty()
                            }
                        }
                        // 事故提示
                        val details = value?.records ?: listOf()
                        val total = value?.total ?: 0
                        adapter.setNewData(details)
                        // With total 15 and 15 records loaded, load-more ends; a null value gives
                        // total 0, so load-more always ends.
                        if (adapter.data.size >= total) {
                            adapter.loadMoreEnd()
                        }
                    }
                })
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accidentVideoMoreModel.asFlow().collect(object : FlowCollector<AccidentDetail?> {
                    override suspend fun emit(value: AccidentDetail?) {
                        // 事故提示
                        adapter.loadMoreComplete()
                        val details = value?.records ?: listOf()
                        adapter.addData(details)
                        // Because the new page is added first, the size compared here is the full
                        // list, e.g. 40 loaded against a total of 40 ends paging.
                        if (adapter.data.size >= (value?.total ?: 0)) {
                            adapter.loadMoreEnd()
                        }
                    }
                })
            }
        }
    }

    val adapter: WeekDetailAdapter by lazy {
        WeekDetailAdapter().apply {
            setLoadMoreView(LoadMoreView())
            // The load-more listener fires when the list is scrolled to within 3 items of its end.
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Lists holding fewer than 20 items end load-more without sending a request.
                if (adapter.data.size >= 20) {
                    viewModel.getVideoMore(accidentId)
                } else {
                    adapter.loadMoreEnd()
                }
            }, viewBinding.rvAccident)
        }
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(it: RefreshLayout) {
        // 刷新列表滚动到顶部
        viewBinding.rvAccident.scrollToPosition(0)
        // 请求数据
        viewModel.getVideo(accidentId)
    }

    /**
     * item click
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast requires every adapter item to be an AccidentVideo; any other type throws here.
        val detail = adapter.data[position] as AccidentVideo
        val extras = listOf<Pair<String, Any?>>(
            "id" to detail.id,
            "coverImg" to detail.imgUrl,
            "title" to detail.name,
            "video" to detail.videoUrl
        )
        val intent = Intent(this, WeekStudyActivity::class.java)
        // Each value goes to the putExtra overload of its runtime type. Order matters: String is
        // tested before CharSequence, and arrays and ArrayList before Serializable. A null value,
        // such as a missing imgUrl, falls to else and adds no extra.
        for ((name, value) in extras) {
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

    /**
     * Returns an empty title when the intent has no "title" extra.
     */
    override fun getTitleTitle(): String =
        intent.getStringExtra("title") ?: ""

    override fun getStatusLayout(): StatusLayout =
        viewBinding.accidentStatus

    override fun onDestroy() {
        // The bus registration is dropped before the base class tears down the activity.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    private class RetryListener(val activity: WeekShareDetailActivity) : StatusLayout.OnRetryListener {
        override fun onRetry(statusLayout: StatusLayout?) {
            // The retry repeats the request for the same id, and its result comes back through the
            // accidentVideoModel collector in initData.
            activity.viewModel.getVideo(activity.accidentId)
        }
    }
}
