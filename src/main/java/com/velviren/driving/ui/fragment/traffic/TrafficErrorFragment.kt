/*
 * Shows a pull-to-refresh list of traffic error groups and opens a practice screen for the tapped
 * group. Loading starts with an automatic refresh in initData, whose listener asks
 * TrafficViewModel for errors. The view model's errorsSignModel, collected as a flow while
 * STARTED, feeds ErrorsCollector. That collector ends the refresh, picks an error, empty or
 * content status from network state and the list, then hands the list to the adapter. A retry on
 * the error status repeats the same request.
 */
package com.velviren.driving.ui.fragment.traffic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.JsonUtils
import app.listener.StatusTitleHost
import app.loveddt.com.bean.TrafficErrorsBean
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentTrafficErrorBinding
import com.velviren.driving.ui.activity.traffic.TrafficErrorTestActivity
import com.velviren.driving.ui.adapter.traffic.TrafficErrorsAdapter
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.TrafficViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TrafficErrorFragment : BaseFragment<FragmentTrafficErrorBinding>(), StatusTitleHost{

    companion object {

        fun create(): TrafficErrorFragment = TrafficErrorFragment()

    }

    private val errorsAdapter by lazy { TrafficErrorsAdapter() }

    private val viewModel: TrafficViewModel by viewModels()

    override fun getStatusLayout(): StatusLayout = binding.trafficErrorsStatus

    override fun initListeners() {
        // The request's result does not come back here; it arrives only through the flow collected
        // in initData.
        binding.trafficErrorRefresh.setOnRefreshListener { rf ->
            binding.rvErrors.scrollToPosition(0)
            viewModel.requestError()
        }


        errorsAdapter.setOnItemClickListener { adapter, view, position ->
            val errorsBean = adapter.data[position] as TrafficErrorsBean

            // A group with a null list opens nothing. Otherwise the list is passed as JSON, and
            // the title starts at the first item, so a list of 12 gives "1/12".
            errorsBean.list?.let { list ->

                activity?.apply {
                    val testIntent = Intent(this, TrafficErrorTestActivity::class.java).apply {
                        putExtra("data", JsonUtils.toJson(list))
                        putExtra("title", "1/${list.size}")
                    }
                    startActivity(testIntent)
                }

            }

        }
    }

    override fun initData() {

        // autoRefresh fires the refresh listener, so the first load goes through the same
        // requestError path as a manual pull.
        binding.trafficErrorRefresh.autoRefresh()

        // Collect while the fragment's own lifecycle is at least STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorsSignModel.asFlow().collect(ErrorsCollector(this@TrafficErrorFragment))
            }
        }


    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding.apply {

            rvErrors.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = errorsAdapter
            }

            // Load-more is off in both forms, so the list changes only on refresh. A drag rate of
            // 0.4 moves the header less than the finger.
            trafficErrorRefresh.apply {
                setEnableLoadMore(false)
                setReboundDuration(150)
                setDragRate(0.4f)
                setHeaderTriggerRate(1.0f)
                setEnableRefresh(true)
                setEnableAutoLoadMore(false)
            }

        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTrafficErrorBinding {
        return FragmentTrafficErrorBinding.inflate(inflater, container, false)
    }

    /**
     * Holds the fragment to reach its binding, adapter and status methods.
     */
    private class ErrorsCollector(val fragment: TrafficErrorFragment) :
        FlowCollector<List<TrafficErrorsBean>?> {

        override suspend fun emit(value: List<TrafficErrorsBean>?) {
            handleErrors(value)
        }

        private fun handleErrors(value: List<TrafficErrorsBean>?) {
            // The refresh ends on every emission before any status is chosen, so the header stops
            // whichever branch follows.
            fragment.binding.trafficErrorRefresh.finishRefresh()
            // Network state is read at emission time, so being offline shows the retry error even
            // when a list arrives.
            if (!NetWorkUtils.isNetworkAvailable(fragment.requireContext())) {
                fragment.showError(StatusRetryListener(fragment))
            } else {
                // A null or empty list counts as no data; a non-empty list while connected shows
                // the content.
                if (value.isNullOrEmpty()) {
                    fragment.showComplete()
                    fragment.showEmpty(-1)
                } else {
                    fragment.showComplete()
                }
            }
            // The list is replaced in every branch, including the offline one.
            fragment.errorsAdapter.setNewData(value)
        }

        private class StatusRetryListener(val fragment: TrafficErrorFragment) :
            StatusLayout.OnRetryListener {

            override fun onRetry(layout: StatusLayout?) {
                // Uses the same request as pull-to-refresh, so the result reaches the same
                // collector.
                fragment.viewModel.requestError()
            }
        }
    }


}
