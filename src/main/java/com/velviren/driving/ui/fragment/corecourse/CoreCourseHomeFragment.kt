/*
 * Shows core course entries in a two-column grid with pull-to-refresh. When filterType is 0 the
 * list comes from the view model's unlearned request; otherwise it comes from the full home
 * request. While the view is started, two coroutines collect the view model's home and detail
 * flows, and their handlers update the list, the status view and navigation. Tapping an item
 * stores it and its first detail entry, then requests that entry's detail. The detail handler
 * reads those stored fields to pick which activity to open. A "COMPLETE_CORE_COURSE" bus message
 * reloads the list, and so does resuming with an empty list.
 */
package com.velviren.driving.ui.fragment.corecourse

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.StatusTitleHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.net.course.bean.CoreCourseCategoryVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseHomeVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.base.BaseFragment
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentCoreCourseHomeBinding
import com.velviren.driving.ui.activity.LandScapeWebViewActivity
import com.velviren.driving.ui.activity.corecourse.CoreCourseTestDetailActivity
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoActivity
import com.velviren.driving.ui.adapter.corecourse.CoreCourseHomeAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Implements StatusTitleHost by returning the StatusLayout from its own binding; showError,
 * showEmpty and showComplete are called on that host.
 */
class CoreCourseHomeFragment : BaseFragment<FragmentCoreCourseHomeBinding>(),StatusTitleHost {

    /**
     * Read from the arguments on every access rather than cached; a missing key or a stored null
     * gives null, which every `!= 0` check here treats as the full home list.
     */
    private val filterType: Int? get() = arguments?.get("filterType") as Int?
    private var currentVideo: CoreCourseHomeVideoBean? = null
    /**
     * The first detailList entry of the last tapped item; its categoryLevel1, categoryLevel2, id
     * and type fill the extras when the video or web activity opens.
     */
    private var selectedCategory: CoreCourseCategoryVideoBean? = null
    private val viewModel: CourseCenterViewModel by viewModels()

    /**
     * Built on first access, which reads binding.rvCorecourseHome, so it must not be touched
     * before the binding exists; initView is where it is first attached.
     */
    private val adapter: CoreCourseHomeAdapter by lazy {
        CoreCourseHomeAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({}, binding.rvCorecourseHome)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCoreCourseHomeBinding {
        return FragmentCoreCourseHomeBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvCorecourseHome.apply {
            // The spacing decoration below is given the same span count of 2, so the two numbers
            // must change together.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Adding only when no decoration exists keeps the spacing from stacking if initView
            // runs again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridEdgeSpacingItemDecoration(
                        2,
                        DisplayUtils.dpToPxInt(requireContext(), 10.0),
                        Color.parseColor("#F8F8F8")
                    )
                )
            }
            setHasFixedSize(true)
            adapter = this@CoreCourseHomeFragment.adapter
        }
    }

    override fun onBindingCreated(view: View) {
        binding.refreshLayout.run {
            setOnRefreshListener { onRefresh(it) }
            // The refresh layout handles only the pull-down; its own load-more is off, and the
            // list footer belongs to the adapter.
            setEnableLoadMore(false)
            setReboundDuration(150)
            // Content moves 0.4 of the finger's drag distance, and a refresh fires once the header
            // is fully pulled out (trigger rate 1).
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun initData() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow runs,
        // so a second collect in the same block would never start. repeatOnLifecycle cancels
        // collection at STOPPED and starts it again at STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseHomeModel.flow.collect(CourseHomeCollector(this@CoreCourseHomeFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseDetailModel.flow.collect(CourseDetailCollector(this@CoreCourseHomeFragment))
            }
        }
    }

    override fun initListeners() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter, view, position
            )
        }

        // The error handler is empty, so a failure in the bus stream is dropped without effect.
        // The subscription is passed to addTo with this fragment, the same object onDestroy hands
        // to RxNPBusUtils.unregister.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({
            if (it == "COMPLETE_CORE_COURSE") {
                if (filterType != 0) {
                    viewModel.getCoreCourseHome(0)
                } else {
                    viewModel.getCoreCourseUnLearn(0)
                }
            }
        }, { }).addTo(this@CoreCourseHomeFragment)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
       // The cast assumes every adapter row is a CoreCourseHomeVideoBean. currentVideo is set even
       // when detailList is null or empty; in that case no dialog appears and no request is sent.
       val item = adapter.data[position] as CoreCourseHomeVideoBean
        currentVideo = item
        // Only the first entry is fetched. For example, if an item has three detail entries, the
        // detail for the first is requested, and handleCourseDetail then sees a size of 3 and
        // opens the test list instead.
        val child = item.detailList?.firstOrNull()
        if (child != null) {
            showProgressDialog()
            selectedCategory = child
            viewModel.getCoreCourseDetail(child.id)
        }
    }

    /**
     * Called by the refresh layout; the same filter split is used by the bus handler in
     * initListeners.
     */
    private fun onRefresh(refresh: RefreshLayout) {
        if (filterType != 0) {
            viewModel.getCoreCourseHome(0)
        } else {
            viewModel.getCoreCourseUnLearn(0)
        }
    }

    /**
     * Shown when there is no network. Like HomeEmptyRetryListener, it reloads with
     * getCoreCourseHome(0) whatever filterType is.
     */
    private class HomeRetryListener(private val fragment: CoreCourseHomeFragment) : StatusLayout.OnRetryListener {
        override fun onRetry(layout: StatusLayout) {
            with(fragment) {
                showProgressDialog()
                viewModel.getCoreCourseHome(0)
            }
        }
    }

    private class HomeEmptyRetryListener(private val fragment: CoreCourseHomeFragment) : StatusLayout.OnRetryListener {
        override fun onRetry(layout: StatusLayout) {
            with(fragment) {
                showProgressDialog()
                viewModel.getCoreCourseHome(0)
            }
        }
    }

    /**
     * autoRefresh runs the refresh listener and so onRefresh. This loads the list the first time
     * the fragment is shown, and again on any resume while the list is still empty; a filled list
     * is kept until a pull or a bus event.
     */
    override fun onResume() {
        super.onResume()
        if (adapter.data.isEmpty()) {
            binding.refreshLayout?.autoRefresh()
        }
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    private class CourseHomeCollector(private val fragment: CoreCourseHomeFragment) :
        FlowCollector<CoreCourseVideoBean?> {
        override suspend fun emit(value: CoreCourseVideoBean?) {
            fragment.handleCourseHome(value)
        }
    }

    /**
     * The network check comes before the data check, so with no network the error view shows even
     * if value carries a list. A null value or null list gives the retry error, an empty list
     * gives the empty status, and a list of, say, 4 entries fills 2 grid rows and marks loading as
     * ended.
     */
    private suspend fun handleCourseHome(value: CoreCourseVideoBean?) {
        binding.refreshLayout?.finishRefresh()
        showComplete()
        if (!NetWorkUtils.isNetworkAvailable(requireContext())) {
            showError(HomeRetryListener(this@CoreCourseHomeFragment))

        } else {
            if (value?.list != null) {
                value.list?.takeIf { it.isNotEmpty() }?.let {
                    adapter.setNewData(value.list)
                    adapter.loadMoreEnd()
                } ?: run {
                    showEmpty(R.string.status_layout_no_core_course)
                }
            } else {
                showError(HomeEmptyRetryListener(this))
            }
        }
    }

    private class CourseDetailCollector(private val fragment: CoreCourseHomeFragment) :
        FlowCollector<CoreCourseDetailBean?> {
        override suspend fun emit(value: CoreCourseDetailBean?) {
            fragment.handleCourseDetail(value)
        }
    }

    /**
     * The progress dialog is dismissed before anything else, so a null detail just closes it. With
     * more than one detail entry, the test activity gets the stored video's title and whole list
     * rather than the fetched detail.
     */
    private suspend fun handleCourseDetail(value: CoreCourseDetailBean?) {
        dismissProgressDialog()
        if (value != null) {
            if ((currentVideo?.detailList?.size ?: 0) > 1){
                startActivityWith<CoreCourseTestDetailActivity>(
                    "title" to currentVideo?.categoryLevel1,
                    "list" to currentVideo?.detailList
                )
            } else {
                value.let {
                    // For mediaType other than 1, the title is categoryLevel2, falling back to
                    // categoryLevel1 when it is null or empty. For 1, the web activity gets the
                    // URL and the fetched bean. Calling toString on a null there passes the text
                    // "null".
                    if (value.mediaType != 1) {
                        val title = selectedCategory?.categoryLevel2
                        if (TextUtils.isEmpty(title)) {
                            startActivityWith<CoreCourseVideoActivity>(
                                "title" to selectedCategory?.categoryLevel1,
                                "id" to selectedCategory?.id,
                                "type" to selectedCategory?.type
                            )
                        } else {
                            startActivityWith<CoreCourseVideoActivity>(
                                "title" to title,
                                "id" to selectedCategory?.id,
                                "type" to selectedCategory?.type
                            )
                        }
                    } else {
                        startActivityWith<LandScapeWebViewActivity>(
                            "url" to value.videoUrl.toString(),
                            "title" to selectedCategory?.categoryLevel1.toString(),
                            "data" to value
                        )
                    }
                }
            }
        }
    }

    // Puts each pair into the intent as an extra of its runtime type; null values are skipped.
    private inline fun <reified T : Activity> startActivityWith(vararg pairs: Pair<String, Any?>) {
        // Returns without starting anything when the fragment has no host activity.
        val host = activity ?: return
        val intent = Intent(host, T::class.java)
        for ((name, value) in pairs) {
            // The first matching branch wins, so String is caught before CharSequence and
            // Parcelable before Serializable. Object arrays and ArrayList are cast so that the
            // Serializable overload is chosen; a value matching no branch is left out.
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
            }
        }
        startActivity(intent)
    }

    companion object {
        /**
         * A null filterType behaves like any non-zero value and loads the full home list. It is
         * kept in the arguments, so a fragment the system recreates keeps it.
         */
        fun newInstance(filterType: Int?): CoreCourseHomeFragment {
            val fragment = CoreCourseHomeFragment()
            fragment.arguments = bundleOf("filterType" to filterType)
            return fragment
        }
    }

    /**
     * Returns the status view from this fragment's binding for the StatusTitleHost contract.
     */
    override fun getStatusLayout(): StatusLayout {
     return binding.coreCourseHomeStatus
    }
}
