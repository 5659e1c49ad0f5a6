/*
 * Shows the traffic sign categories in a pull-to-refresh list with load-more turned off. initData
 * starts collecting before it sends the first request. Each result ends the refresh spinner and
 * replaces the adapter's data, and each pull sends the request again.
 */
package com.velviren.driving.ui.activity.traffic

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityTrafficShorthandBinding
import com.velviren.driving.ui.adapter.traffic.TrafficShortHandAdapter
import com.velviren.driving.viewmodel.TrafficViewModel
import kotlinx.coroutines.launch

/**
 * 交通标志速记: the sign categories with their learning progress; a tap on a category's signs
 * opens TrafficShorthandDetailActivity for that category (TrafficShortHandAdapter does it).
 */
class TrafficShorthandActivity :
    BaseActivity<ActivityTrafficShorthandBinding>(ActivityTrafficShorthandBinding::inflate) {

    private val viewModel: TrafficViewModel by viewModels()
    private val adapter = TrafficShortHandAdapter()

    /**
     * The "title" extra wins, and the course_39 string is used when the extra is absent.
     */
    override fun getTitleTitle(): String =
        intent.getStringExtra("title") ?: resources.getString(R.string.course_39)

    override fun initView(bundle: Bundle?) {
        viewBinding.rvTrafficSign.layoutManager = LinearLayoutManager(this)
        viewBinding.rvTrafficSign.adapter = adapter
        // The whole category list comes in one request, so paging is turned off.
        viewBinding.trafficSignRefresh.setEnableLoadMore(false)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the screen becomes visible again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficSignModel.flow().collect {
                    // The spinner is ended on every result, including the first load, when no pull
                    // is in progress.
                    viewBinding.trafficSignRefresh.finishRefresh()
                    adapter.setNewData(it)
                }
            }
        }
        viewModel.requestTrafficSigns()
    }

    override fun initListeners() {
        viewBinding.trafficSignRefresh.setOnRefreshListener { viewModel.requestTrafficSigns() }
    }
}
