/*
 * Shows one page of a course list, where the page position picks which CourseViewModel methods it
 * calls: position 0 uses course info and any other value uses driving courses. Refresh and
 * load-more results both arrive through the single courseInfo LiveData. The refreshPending and
 * loadingMore flags tell the observer which request an emission answers, so each flag must be set
 * before its request is made. initView sets up the list and refresh layout, then registers
 * observers. Bus string events also start a refresh.
 */
package com.velviren.driving.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviren.core.base.BaseFragment
import com.velviren.core.widget.CommonLoadMoreView
import com.velviren.driving.adapter.CoursePageAdapter
import com.velviren.driving.databinding.FragmentCoursePageBinding
import com.velviren.driving.mvvm.CourseViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxLifecycleUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import status.PageHost

/**
 * 单个页面的Fragment
 */
class CoursePageFragment : BaseFragment<FragmentCoursePageBinding>(), PageHost {
    /**
     * Read lazily from arguments, and newInstance always stores an Int there. If arguments is
     * null, position is null: the adapter gets 0, but requestCourses takes the driving-course
     * branch, because null is not equal to 0.
     */
    private val position: Int? by lazy { arguments?.getInt("position") }

    private val adapter: CoursePageAdapter by lazy {
        CoursePageAdapter(position ?: 0).apply {
            setLoadMoreView(CommonLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)

            // Load-more is only requested once the list holds at least 20 items. With 12 items,
            // for example, loadMoreEnd is called straight away.
            setOnLoadMoreListener({
                if (data.size >= 20) {
                    // Set before the call so that the next courseInfo emission is appended rather
                    // than replacing the list.
                    loadingMore = true
                    // 按页面位置区分加载
                    if (position == 0) {
                        viewModel.loadMoreCourseInfo()
                    } else {
                        viewModel.loadMoreDrivingCourse()
                    }
                } else {
                    loadMoreEnd()
                }
            }, viewBinding.rvPage)
        }
    }

    private val viewModel: CourseViewModel by viewModels()

    private var refreshPending = false
    private var loadingMore = false
    private var disposeBusObserver: (() -> Unit)? = null

    override fun initView() {
        viewBinding.rvPage.apply {
            layoutManager = LinearLayoutManager(this@CoursePageFragment.context)
            adapter = this@CoursePageFragment.adapter
        }

        // 设置刷新
        viewBinding.refreshLayout.apply {
            U {
                // The flag makes the observer treat the next emission as a full replacement of the
                // list.
                refreshPending = true
                requestCourses()
            }
            J(false)
            V(150)
            u(0.4f)
            Z(1.0f)
            f(true)
            A(false)
        }

        registerObservers()
    }

    override fun onResume() {
        super.onResume()
        if (adapter.data.isEmpty()) {
            // ｜ 触发刷新
            viewBinding.refreshLayout.a0()
        }
    }

    /**
     * 注册观察者
     */
    private fun registerObservers() {
        viewModel.courseInfo.observe(viewLifecycleOwner) {
            // A pending refresh takes priority, so if both flags are set, loadingMore stays true
            // until a later emission.
            if (refreshPending) {
                refreshPending = false
                viewBinding.refreshLayout.q()
                // A null result shows the error view only when nothing is listed yet. Otherwise
                // the existing items stay, with no error shown. The retry action sets the flag
                // again before requesting.
                if (it == null) {
                    if (adapter.data.isEmpty()) {
                        showError {
                            showLoading()
                            refreshPending = true
                            requestCourses()
                        }
                    }
                } else {
                    val questions = it.questions
                    if (questions.isNotEmpty()) {
                        hideLoading()
                        adapter.setNewData(questions)
                    } else {
                        showEmpty()
                    }
                }
            } else if (loadingMore) {
                loadingMore = false
                // A null result appends nothing but still completes the load-more.
                adapter.addData(it?.questions ?: emptyList())
                adapter.loadMoreComplete()
            }
            // With a total of 45 and 45 items loaded, paging ends. A null value counts as a total
            // of 0, so paging always ends.
            if (adapter.data.size >= (it?.total ?: 0)) {
                adapter.loadMoreEnd()
            }
        }
        // 注册观察者（网络变化和完成课程）
        disposeBusObserver?.invoke()
        // The previous subscription is disposed first, so repeated registration never leaves two
        // subscribers that both trigger refreshes.
        val observer = RxNPBusUtils.bus.events()
            .ofType(String::class.java)
            .subscribe({ str ->
                if (str == "NET_STATUS") {
                    refreshPending = true
                    requestCourses()
                } else if (str == "COMPLETE_COURSE") {
                    refreshPending = true
                    requestCourses()
                }
            })
        RxLifecycleUtils.bindDisposable(observer, this)
        // Keeps a closure so the next registerObservers call can dispose this subscription.
        disposeBusObserver = { observer.dispose() }
    }

    private fun requestCourses() {
        if (position == 0) {
            viewModel.refreshCourseInfo()
        } else {
            viewModel.refreshDrivingCourse()
        }
    }

    override fun initData(view: View) {
    }

    override fun getStatusLayout(): StatusLayout {
        return viewBinding.courseStatus
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCoursePageBinding {
        return FragmentCoursePageBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * A null position is stored as 0, the course-info page.
         */
        fun newInstance(position: Int?): CoursePageFragment {
            return CoursePageFragment().apply {
                arguments = bundleOf(
                    "position" to (position ?: 0)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.bus.unregister(this)
    }
}
