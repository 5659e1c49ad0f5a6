/*
 * Shows traffic sign details for one category and sign type as a two-column grid, with both values
 * read from the fragment arguments. initView sets up the pull-to-refresh layout and the grid.
 * initData starts a refresh and collects the view model's detail flow while the view is at least
 * STARTED. Pull-to-refresh, the error retry button and two bus events all call
 * requestTrafficSignsById with the same arguments. Each emitted list picks the error, empty or
 * content state. Tapping an item opens the reader activity with the full list as JSON and the
 * tapped position.
 */
package com.velviren.driving.ui.fragment.traffic

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.loveddt.com.bean.TrafficSignDetailBean
import com.velviren.core.base.BaseFragment
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentTrafficShorthandBinding
import com.velviren.driving.ui.activity.traffic.TrafficReaderActivity
import com.velviren.driving.ui.adapter.traffic.TrafficShorthandDetailAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.TrafficViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.device.JsonUtils
import io.reactivex.rxjava3.functions.Consumer
import app.listener.StatusTitleHost
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TrafficShorthandFragment : BaseFragment<FragmentTrafficShorthandBinding>(), StatusTitleHost {

    private val viewModel: TrafficViewModel by viewModels()
    private val category: String? get() = arguments?.getString("category")
    /**
     * The cast yields null when the key is missing or holds null, which newInstance stores when it
     * is given a null signType; it throws ClassCastException if the value is not an Int.
     */
    private val signType: Int? get() = arguments?.get("signType") as Int?
    /**
     * Lazy because the block reads binding, so the first access has to come after the binding
     * is inflated; initView touches it first, when it attaches the adapter.
     */
    private val adapter: TrafficShorthandDetailAdapter by lazy {
        TrafficShorthandDetailAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            // The load-more listener does nothing, and emit calls loadMoreEnd after every
            // non-empty list, so the grid never pages; each emission replaces the whole list.
            setPreLoadNumber(3)
            // 加载更多时不做任何处理
            setOnLoadMoreListener({ }, binding.rvTrafficDetail)
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.trafficShorthandStatus
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentTrafficShorthandBinding {
        return FragmentTrafficShorthandBinding.inflate(inflater, container, false)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // 下拉刷新布局参数
        binding.trafficDetailRefresh.apply {
            // Only pull-down refresh is enabled here, so the refresh layout has exactly one
            // trigger, the listener set in initListeners.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }

        binding.rvTrafficDetail.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)

            // The guard stops a second spacing decoration from being stacked if initView runs
            // again on the same RecyclerView. It draws 1 dp gaps, converted to pixels, in the
            // given colour across both spans.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridEdgeSpacingItemDecoration(
                        spanCount = 2,
                        spacing = DisplayUtils.dpToPxInt(requireContext(), 1.toDouble()),
                        color = Color.parseColor("#F5F5F5")
                    )
                )
            }

            setHasFixedSize(true)
            adapter = this@TrafficShorthandFragment.adapter
        }
    }

    fun onViewClick(view: View) {
    }

    override fun initData() {
        // autoRefresh plays the header animation and fires the refresh listener set in
        // initListeners, which starts the request. The result arrives through the flow collected
        // below.
        binding.trafficDetailRefresh.autoRefresh()

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED. It calls
            // collect again, with a new collector, each time the view starts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficSignDetailModel.flow().collect(TrafficSignCollector(this@TrafficShorthandFragment))
            }
        }
    }

    /**
     * Bridges the flow to the view. A null list means an error and an empty list means no signs;
     * anything else is content.
     */
    private class TrafficSignCollector(
        private val fragment: TrafficShorthandFragment
    ) : FlowCollector<List<TrafficSignDetailBean>?> {
        override suspend fun emit(value: List<TrafficSignDetailBean>?) {
            // Both indicators are stopped before the branch, so the refresh header and the retry
            // dialog close whatever the outcome.
            fragment.binding.trafficDetailRefresh.finishRefresh()
            fragment.dismissProgressDialog()
            when {
                value == null -> {
                    // 错误情况
                    fragment.showError(RetryListener(fragment))
                }
                value.isEmpty() -> {
                    // 空数据
                    setEmptyStatus(fragment)
                }
                else -> {
                    // 有数据
                    fragment.adapter.setNewData(value)
                    fragment.showContent()
                    // Marks the end of the data right after the new list is set, so the load-more
                    // footer shows as finished, not loading.
                    fragment.adapter.loadMoreEnd()
                }
            }
        }

        /**
         * Shows the progress dialog before requesting again. The dialog is dismissed by the next
         * emit, whether that emission is an error, empty or content.
         */
        private class RetryListener(
            private val fragment: TrafficShorthandFragment
        ) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                // 重新加载数据
                fragment.showProgressDialog()
                fragment.viewModel.requestTrafficSignsById(fragment.category, fragment.signType)
            }
        }

        private fun setEmptyStatus(fragment: TrafficShorthandFragment) {
            // Only signType 0 gets the custom no-traffic text. Any other value, including null,
            // uses the default empty message.
            when (fragment.signType) {
                0 -> fragment.showEmpty(R.string.status_layout_no_traffic) // 自定义空状态
                else -> fragment.showEmpty()
            }
            // The icon is cleared for both empty variants, so the empty state is shown as text
            // only.
            fragment.statusLayout.setIcon(null)
        }
    }

    override fun initListeners() {
        binding.trafficDetailRefresh?.setOnRefreshListener {
            viewModel.requestTrafficSignsById(category, signType)
        }

        // 订阅 RxBus 事件，完成后重新请求数据
        val disposable = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe(
            { event ->
                if (event == "COMPLETE_TRAFFIC_REMEMBER"
                    ||
                    event == "COMPLETE_TRAFFIC_COMPLETE") {
                    // Only these two string events reload the list; any other string posted on the
                    // bus is ignored.
                    viewModel.requestTrafficSignsById(category, signType)
                }
            }, IgnoreErrorConsumer
        )
        // The disposable is keyed on this fragment, the same object onDestroy passes to
        // RxNPBusUtils.unregister.
        disposable.addTo(this)

        // 添加点击监听
        adapter.setOnItemClickListener { _, _, position ->
            val args: Array<Pair<String, Any>> =
                arrayOf(
                    "title" to ("${position + 1}/${adapter.data.size}"),
                    "index" to position,
                    "data" to JsonUtils.toJson(adapter.data)
                )
            // When the fragment is no longer attached, activity is null and the tap does nothing.
            // For example, tapping position 2 of 10 items sends title "3/10", index 2, and the
            // entire list serialized as JSON.
            activity?.let { activity ->
                val intent = Intent(activity, TrafficReaderActivity::class.java)
                // Only the Int branch (index) and the String branch (title, data) are used by
                // these three extras. String is checked before CharSequence, and Array before the
                // general Serializable case, so each value gets the most specific putExtra
                // overload.
                args.forEach { (key, value) ->
                    when (value) {
                        is Int -> intent.putExtra(key, value)
                        is Byte -> intent.putExtra(key, value)
                        is Char -> intent.putExtra(key, value)
                        is Short -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Double -> intent.putExtra(key, value)
                        is String -> intent.putExtra(key, value)
                        is CharSequence -> intent.putExtra(key, value)
                        is Parcelable -> intent.putExtra(key, value)
                        is Array<*> -> intent.putExtra(key, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(key, value)
                        is Serializable -> intent.putExtra(key, value)
                        is BooleanArray -> intent.putExtra(key, value)
                        is ByteArray -> intent.putExtra(key, value)
                        is ShortArray -> intent.putExtra(key, value)
                        is CharArray -> intent.putExtra(key, value)
                        is IntArray -> intent.putExtra(key, value)
                        is LongArray -> intent.putExtra(key, value)
                        is FloatArray -> intent.putExtra(key, value)
                        is DoubleArray -> intent.putExtra(key, value)
                        is Bundle -> intent.putExtra(key, value)
                        is Intent -> intent.putExtra(key, value as Parcelable)
                        else -> { }
                    }
                }
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters this fragment's bus subscription before the base class tears down.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    companion object {
        fun newInstance(
            category: String?,
            signType: Int?
        ): TrafficShorthandFragment {
            // category and signType go into the arguments, so a fragment the system recreates keeps
            // them; both may be null.
            return TrafficShorthandFragment().apply {
                // bundleOf stores a null signType as a null entry, which the signType getter then
                // reads back as null.
                arguments = bundleOf("category" to category, "signType" to signType)
            }
        }

        /**
         * Used as the onError handler of the bus subscription, so an error in the stream is
         * dropped here. The subscription still ends after such an error, and no further events are
         * handled.
         */
        private object IgnoreErrorConsumer : Consumer<Throwable> {
            private fun ignoreError(throwable: Throwable) { /* no-op */
            }

            override fun accept(t: Throwable) {
                ignoreError(t)
            }
        }
    }
}
