/*
 * Shows one page of course records in a list that supports pull-to-refresh and load-more. A
 * refresh gesture, the retry action of the error view or a "NET_STATUS" or "COMPLETE_COURSE"
 * string on the bus sets refreshRequested and calls requestData, while the adapter's load-more
 * callback sets loadMoreRequested. The view model answers on courseInfoChannel, which is collected
 * while the view is started. handleCourses reads the two flags to choose between replacing and
 * appending the list. A position of 0 routes requests to the course-info calls, and any other
 * position routes them to the driving-course calls.
 */
package com.velviren.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviren.core.base.BaseFragment
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.FragmentCoursePageBinding
import com.velviren.driving.mvvm.viewmodel.CourseViewModel
import com.velviren.driving.ui.adapter.common.CoursePageAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.course.CourseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost

/**
 * display course by page
 */
class CoursePageFragment : BaseFragment<FragmentCoursePageBinding>(), StatusTitleHost {

    private val viewModel: CourseViewModel by viewModels()
    private var refreshRequested = false
    private var loadMoreRequested = false

    /**
     * getInt yields 0 when arguments exist but lack the key; null only when there are no arguments
     * at all.
     */
    private val position: Int? by lazy {
        arguments?.getInt("position")
    }
    /**
     * Lazy because the load-more listener binds to binding.rvPage, so the first access must come
     * after the binding exists, as in initView.
     */
    private val adapter: CoursePageAdapter by lazy {
        CoursePageAdapter(position ?: 0).apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // A first page under 20 items is taken as complete; e.g. 12 loaded items ends
                // loading instead of requesting more.
                if (data.size >= 20) {
                    loadMoreRequested = true
                    if (position == null || position != 0)
                        viewModel.loadMoreDrivingCourse()
                    else
                        viewModel.loadMoreCourseInfo()

                } else
                    loadMoreEnd()
            }, binding.rvPage)
        }
    }

    companion object {
        /**
         * A null position is stored as 0, so such a fragment uses the course-info requests.
         */
        fun newInstance(position: Int?): CoursePageFragment {
            return CoursePageFragment().apply {
                arguments = bundleOf("position" to (position ?: 0))
            }
        }
    }

    override val statusLayout: StatusLayout
        get() = binding.courseStatus

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCoursePageBinding = FragmentCoursePageBinding.inflate(inflater, container, false)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(binding.refreshLayout) {
            K(false)
            V(150)
            t(0.4f)
            Z(1.0f)
            e(true)
            z(false)
        }
        binding.rvPage.run {
            layoutManager = LinearLayoutManager(this@CoursePageFragment.context)
            adapter = this@CoursePageFragment.adapter
        }
    }

    override fun initListeners() {
        binding.refreshLayout.d0 {
            refreshRequested = true
            requestData()
        }

        // A recreated view subscribes again, so the subscription of the previous view is removed
        // first.
        RxNPBusUtils.unregister(this)
        RxNPBusUtils.rxBus.z4(String::class.java)
            .h6 { str ->
                when (str) {
                    "NET_STATUS" -> {
                        refreshRequested = true
                        requestData()
                    }
                    "COMPLETE_COURSE" -> {
                        refreshRequested = true
                        requestData()
                    }
                }
            }.addTo(this)
    }

    override fun initData() {
        // Collection is cancelled when the view stops and restarts from the channel's flow each
        // time it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseInfoChannel
                    .asFlow()
                    .collect(PrivateFlowCollector())
            }
        }
    }

    private inner class PrivateFlowCollector : FlowCollector<CourseModel?> {
        override suspend fun emit(value: CourseModel?) {
            handleCourses(value)
        }
    }

    private fun handleCourses(c: CourseModel?) {
        // Refresh wins over load-more when both flags are set, and load-more's flag then stays set
        // for the next emission.
        if (refreshRequested) {
            refreshRequested = false
            binding.refreshLayout.p()
            if (c != null) {
                if (c.recordList.isNotEmpty()) {
                    showContent()
                    adapter.setNewData(c.recordList)
                } else
                    showEmpty()
            } else {
                // A failed refresh keeps any list already shown and only shows the error view when
                // nothing is displayed.
                if (adapter.data.isEmpty())
                    showError { layout ->
                        showLoading()
                        refreshRequested = true
                        requestData()
                    }
            }
        } else if (loadMoreRequested) {
            loadMoreRequested = false
            // A null model during load-more appends nothing but still completes the load-more
            // state.
            adapter.addData(c?.recordList ?: emptyList())
            adapter.loadMoreComplete()
        }

        // Example: 40 loaded items against a totalCount of 40 ends loading; a null model gives a
        // total of 0, which always ends it.
        val loadedItemCount = adapter.data.size
        val totalItemCount = c?.totalCount ?: 0
        if (loadedItemCount >= totalItemCount)
            adapter.loadMoreEnd()
    }

    override fun onResume() {
        super.onResume()
        if (adapter.data.isEmpty()) {
            binding.refreshLayout.a0()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the unregister in initListeners so the bus subscription does not outlive the
        // fragment.
        RxNPBusUtils.unregister(this)
    }

    private fun requestData() {
        // Same routing by position as the adapter's load-more callback.
        if (position == null || position != 0)
            viewModel.requestCourse()
        else
            viewModel.refreshCourseInfo()


    }
}
