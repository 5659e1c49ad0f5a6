/*
 * Displays a list of traffic-rule courses with pull-to-refresh. Data is loaded through the view
 * model's trafficRulersModel flow. The refresh gesture, the retry listener and a bus string each
 * call viewModel.getTrafficRulersIndex. The nested collector receives each emitted list, stops the
 * refresh animation and chooses between the error, empty and list views. Collection runs only
 * while the activity is at least STARTED, and bus subscriptions are bound with addTo and released
 * in onDestroy.
 */
package com.velviren.driving.ui.activity.trafficrulers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficRulersBinding
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.adapter.trafficrulers.TrafficRulersAdapter
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.listener.StatusTitleHost
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TrafficRulersActivity : BaseActivity<ActivityTrafficRulersBinding>(ActivityTrafficRulersBinding::inflate),
    StatusTitleHost {

    /**
     * The adapter is created lazily, so viewBinding exists when it is first built. Load more is
     * switched on, but its listener is empty because each result is set whole and loadMoreEnd then
     * marks the list as finished.
     */
    val adapter: TrafficRulersAdapter by lazy {
        TrafficRulersAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // 数据一次性加载完毕，无需加载更多
            }, viewBinding.rvTrafficRulers)
        }
    }

    override fun getStatusLayout(): StatusLayout =
        viewBinding.trafficRulersStatus


    override fun isShowTitle(): Boolean {
        return true
    }

    val viewModel: CourseCenterViewModel by viewModels()

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_40)
    }

    override fun initData() {
        viewBinding.trafficRulersRefresh.autoRefresh()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels collection below STARTED and restarts it on each
                // start, with a fresh collector each time.
                viewModel.trafficRulersModel.flow().collect(TrafficRulersCollector(this@TrafficRulersActivity))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.trafficRulersRefresh.setOnRefreshListener {
            // Scrolling to the top first keeps the view at the start of the list that replaces the
            // old one.
            viewBinding.rvTrafficRulers.scrollToPosition(0)
            viewModel.getTrafficRulersIndex()
        }

        // throttleFirst drops further clicks for one second after the first one, so quick taps
        // open only one web page.
        layoutEnd.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://app.example/course-regulatory/regulatory-inquiry-h5")
            startActivity(intent)
        }

        //条例规定学习
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_study) {
                // Rows are cast to TrafficRulersBean, the type the collector passes to setNewData.
                // The row id is the extra read by the test screen.
                val data = adapter.data[position] as TrafficRulersBean
                val intent = Intent(this@TrafficRulersActivity, TrafficRulersTestActivity::class.java)
                intent.putExtra("id", data.id)
                startActivity(intent)
            }
        }

        //接收通知事件
        val bus = RxNPBusUtils.rxBus.ofType(String::class.java)
        bus.subscribe {
            // Only this exact string triggers a reload. Any other string on the bus is ignored.
            if (it == "REFRESH_TRAFFIC_RULER") {
                viewModel.getTrafficRulersIndex()
            }
        }.addTo(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        icCommon.visible()
        icCommon.setImageResource(R.mipmap.ic_search)

        //设置刷新框架布局
        viewBinding.trafficRulersRefresh.apply {
            // The refresh layout's own load-more is disabled, so the list end is handled by the
            // adapter's footer.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }

        //设置适配器
        viewBinding.rvTrafficRulers.apply {
            layoutManager = LinearLayoutManager(this@TrafficRulersActivity)
            adapter = this@TrafficRulersActivity.adapter
        }
    }

    /**
     * @ 条例规定课程
     */
    class TrafficRulersCollector(private val activity: TrafficRulersActivity) :
        FlowCollector<List<TrafficRulersBean>?> {

        override suspend fun emit(value: List<TrafficRulersBean>?) {
            activity.run {
                // These two calls run on every emission, whatever its content, so the spinner
                // stops before a view is chosen.
                viewBinding.trafficRulersRefresh.finishRefresh()
                showComplete()
                when {
                    // The network check comes first, so with no connection the retry error view is
                    // shown even when a list was emitted.
                    !NetWorkUtils.isNetworkAvailable(this) -> {
                        showError(StatusRetryListener(this))
                    }

                    // Empty view whenever the result is null or empty, even while rows are listed.
                    value.isNullOrEmpty() -> {
                        showEmpty()
                    }

                    else -> {
                        // A list of 12 items replaces all rows at once, and loadMoreEnd then shows
                        // the no-more footer.
                        adapter.setNewData(value)
                        adapter.loadMoreEnd()
                    }
                }
            }
        }

        class StatusRetryListener(private val activity: TrafficRulersActivity) :
            StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                // Retry only starts a reload. Its result comes back through emit.
                activity.viewModel.getTrafficRulersIndex()
            }
        }
    }

    override fun onDestroy() {
        // Undoes addTo(this) from initListeners, so bus events stop reaching this
        // activity.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }
}
