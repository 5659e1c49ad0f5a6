/*
 * Shows the user's collected traffic signs in a pull-to-refresh list and opens a detail screen for
 * a tapped entry. initData starts a refresh, whose listener asks TrafficViewModel for data, and
 * collects the view model's sign flow while the lifecycle is at least STARTED. Each emission ends
 * the refresh animation, sets the StatusLayout to error, empty or content, and replaces the
 * adapter data. A tap sends the entry's inner list as JSON, with a "1/N" title, to
 * TrafficCollectionActivity.
 */
package com.velviren.driving.ui.fragment.traffic

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.loveddt.com.bean.TrafficSignBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentTrafficCollectionBinding
import com.velviren.driving.ui.activity.traffic.TrafficCollectionActivity
import com.velviren.driving.ui.adapter.traffic.TrafficCollectAdapter
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.TrafficViewModel
import java.io.Serializable
import app.device.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.listener.StatusTitleHost

/** Traffic sign collection list; an item click opens the collection detail screen. */
class TrafficCollectionFragment :
        BaseFragment<FragmentTrafficCollectionBinding>(),
        StatusTitleHost {

    /**
     * One adapter instance, created on first use, is shared by the RecyclerView and by
     * SignListCollector, which swaps its data.
     */
    private val collectAdapter by lazy { TrafficCollectAdapter() }
    /**
     * The view model is scoped to this fragment, so the flow collected in initData and the
     * requests from refresh and retry go through the same instance.
     */
    private val collectViewModel: TrafficViewModel by viewModels()

    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): FragmentTrafficCollectionBinding =
            FragmentTrafficCollectionBinding.inflate(inflater, container, false)

    /**
     * The StatusLayout that the showError, showEmpty and showComplete calls in SignListCollector
     * act on.
     */
    override fun getStatusLayout(): StatusLayout = binding.trafficCollectionStatus

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvCollect.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCollect.adapter = collectAdapter
        // Only pull-down refresh is used: load-more is off, the header tracks the finger at 40% of
        // the drag distance and springs back in 150 ms.
        binding.trafficCollectionRefresh?.run {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun initData() {
        binding.trafficCollectionRefresh.autoRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted on the
            // next start, so each restart collects the flow again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewModel.collectionSignModel.flow().collect(SignListCollector(this@TrafficCollectionFragment))
            }
        }
    }

    override fun initListeners() {
        binding.trafficCollectionRefresh.setOnRefreshListener { onCollectRefresh(it) }
        collectAdapter.setOnItemClickListener { adapter, view, position ->
            onCollectItemClick(adapter, view, position)
        }
    }

    private fun onCollectRefresh(refreshLayout: RefreshLayout) {
        // Jumping to the top first means the reloaded list is seen from its first item.
        binding.rvCollect.scrollToPosition(0)
        collectViewModel.requestCollectSign()
    }

    private fun onCollectItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding TrafficSignBean items; an item whose list is null
        // makes the click do nothing.
        val item = adapter.data[position] as TrafficSignBean
        item.list?.let { list ->
            val pairs = arrayOf<Pair<String, Any?>>(
                    "title" to "1/${list.size}",
                    "data" to JsonUtils.toJson(list),
            )
            // If the fragment is no longer attached, no screen is started.
            activity?.let { activity ->
                val extras = ArrayList<Pair<String, Any?>>()
                extras.addAll(pairs)
                val intent = Intent(activity, TrafficCollectionActivity::class.java)
                // Each value goes to the putExtra overload matching its runtime type.
                for ((name, value) in extras) {
                    // Here both values are Strings, e.g. "title" becomes "1/5" for a five-entry
                    // list and "data" the JSON text. Branch order matters: String is tested before
                    // CharSequence, arrays and ArrayList before Serializable, and a value matching
                    // no branch is dropped without an extra.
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
        }
    }

    /** Collects the [TrafficSignBean] list from the collection sign flow. */
    private class SignListCollector(private val fragment: TrafficCollectionFragment) : FlowCollector<List<TrafficSignBean>?> {

        /**
         * Called on each flow emission; the refresh indicator is stopped first whatever the
         * outcome.
         */
        override suspend fun emit(value: List<TrafficSignBean>?) {
            fragment.binding.trafficCollectionRefresh.finishRefresh()
            // The network check comes before the data check, so while offline the error view is
            // shown even if a list arrived, yet that list is still put in the adapter below.
            if (!NetWorkUtils.isNetworkAvailable(fragment.requireContext())) {
                fragment.showError(RetryListener(fragment))
            } else if (value.isNullOrEmpty()) {
                fragment.showComplete()
                fragment.showEmpty(-1)
            } else {
                fragment.showComplete()
            }
            // Runs in every branch, including a null or empty value, so the old rows are always
            // replaced.
            fragment.collectAdapter.setNewData(value)
        }
    }

    private class RetryListener(private val fragment: TrafficCollectionFragment) : StatusLayout.OnRetryListener {
        override fun onRetry(layout: StatusLayout) {
            // A retry only re-requests; its result returns through the same flow and
            // SignListCollector.
            fragment.collectViewModel.requestCollectSign()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment loads its data itself in initData.
         */
        fun newInstance(): TrafficCollectionFragment = TrafficCollectionFragment()
    }

}
