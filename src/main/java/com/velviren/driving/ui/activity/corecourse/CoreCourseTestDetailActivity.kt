/*
 * Shows a list of course videos passed in the launching intent and, when one is tapped, fetches
 * its detail and opens the matching player screen. initData fills the RecyclerView from the "list"
 * extra and starts collecting the view model's detail flow. It picks a two-column grid or a single
 * column by list size. initListeners wires the tap handler, pull-to-refresh and a bus event that
 * closes the screen. A tap stores the item in selectedBean, shows a progress dialog and asks the
 * view model for that item's detail; each emitted detail dismisses the dialog and starts a web
 * view screen or a video screen, reading title, id and type from selectedBean, so the click
 * handler and the collector share that field.
 */
package com.velviren.driving.ui.activity.corecourse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.net.course.bean.CoreCourseCategoryVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityCoreCourseTestDetailBinding
import com.velviren.driving.ui.activity.LandScapeWebViewActivity
import com.velviren.driving.ui.adapter.corecourse.CoreCourseHomeDetailAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class CoreCourseTestDetailActivity :
    BaseActivity<ActivityCoreCourseTestDetailBinding>({ layoutInflater ->
        ActivityCoreCourseTestDetailBinding.inflate(layoutInflater)
    }) {

    // Activity-scoped view model: getCoreCourseDetail asks for a detail, and courseDetailModel
    // delivers the answer to the collector started in initData.
    val viewModel by viewModels<CourseCenterViewModel>()
    // Item last tapped, kept so the collector can read its categories, id and type when the detail
    // arrives; null until the first tap.
    var selectedBean: CoreCourseCategoryVideoBean? = null

    // Created on first access and touches viewBinding, so it must not be read before the binding
    // is inflated.
    val adapter: CoreCourseHomeDetailAdapter by lazy {
        CoreCourseHomeDetailAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            // A preload number of 3 asks the adapter to trigger load-more when three items remain
            // past the visible end; with onLoadMore empty, that trigger changes nothing.
            setPreLoadNumber(3)
            setOnLoadMoreListener({ onLoadMore() }, viewBinding.rvCorecourseDetail)
        }
    }

    // The whole list comes from the intent, so there is nothing more to load.
    private fun onLoadMore() {}

    private fun onVideoItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter's data holds the beans set from the intent list. initData's cast does not
        // check the element types, so an element of another type would throw ClassCastException
        // here.
        val item = adapter.data[position] as CoreCourseCategoryVideoBean

        // The dialog stays up until the collector in initData receives the next detail and
        // dismisses it.
        showPD()
        // Stored before the request, so the title, id and type are already in place when the
        // answer for this item is emitted.
        selectedBean = item
        viewModel.getCoreCourseDetail(item.id)
    }

    override fun initData() {
        try {
            // Lazy, so the extra is read and cast at its first use below, inside the try. If
            // "list" is missing, the !! throws there and the catch ignores it, so the RecyclerView
            // gets no layout manager and no adapter.
            val courseList by lazy {
                intent.getSerializableExtra("list")!! as List<CoreCourseCategoryVideoBean>
            }
            viewBinding.rvCorecourseDetail.apply {
                // Example: three beans give a two-column grid with spacing, while a single bean
                // gives one full-width column.
                if (courseList.size > 1) {
                    layoutManager = GridLayoutManager(
                        this@CoreCourseTestDetailActivity, 2
                    )
                    // Adding the decoration only when none is present keeps the spacing from
                    // doubling if initData runs again on the same view.
                    if (itemDecorationCount == 0) {
                        // The spacing is 10 dp converted to pixels for the screen density, e.g. 30
                        // px at a density of 3.0.
                        addItemDecoration(
                            GridEdgeSpacingItemDecoration(
                                2,
                                DisplayUtils.dpToPxInt(
                                    this@CoreCourseTestDetailActivity,
                                    10.0
                                ),
                                Color.parseColor("#F8F8F8")
                            )
                        )
                    }
                } else {
                    layoutManager = LinearLayoutManager(this@CoreCourseTestDetailActivity)
                }
                // Tells the RecyclerView that item changes do not resize the list view itself, so
                // it can skip re-measuring on updates.
                setHasFixedSize(true)
                // Both the RecyclerView and the activity have a property named adapter, so the
                // activity's one is qualified. An unqualified adapter inside apply would mean the
                // RecyclerView's own property.
                adapter = this@CoreCourseTestDetailActivity.adapter
                this@CoreCourseTestDetailActivity.adapter.setNewData(courseList)
                // Marks load-more as finished right after the whole list is set, since there is no
                // further page to fetch.
                this@CoreCourseTestDetailActivity.adapter.loadMoreEnd()
            }
        } catch (_: Exception) {
        }


        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again on the next start,
            // so no screen is launched while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseDetailModel
                    .toFlow()
                    .collect(object : FlowCollector<CoreCourseDetailBean?> {
                        override suspend fun emit(value: CoreCourseDetailBean?) {
                            // The dialog is dismissed on every emission, null included; a null
                            // value clears the dialog but opens nothing.
                            dismissPD()
                            value?.let {
                                // A mediaType of 1 opens the landscape web view with the detail's
                                // video URL; any other value leads to CoreCourseVideoActivity.
                                if (it.mediaType == 1) {
                                    // The url comes from the emitted detail through toString(), so
                                    // it is always a String. The title is the tapped item's
                                    // first-level category, and the whole detail bean goes in as
                                    // data.
                                    val extras = listOf<Pair<String, Any?>>(
                                        Pair("url", it.videoUrl.toString()),
                                        Pair("title", selectedBean?.categoryLevel1),
                                        Pair("data", it),
                                    )
                                    val intent = Intent(
                                        this@CoreCourseTestDetailActivity,
                                        LandScapeWebViewActivity::class.java
                                    )
                                    // Each value is routed to the putExtra overload for its
                                    // runtime type, with branches tried in order. A String takes
                                    // the String branch before CharSequence, and a value that is
                                    // both Parcelable and Serializable is put as Parcelable. A
                                    // null value, e.g. a missing categoryLevel1, matches no
                                    // branch, so its key is left out.
                                    for (pair in extras) {
                                        val name = pair.first
                                        when (val extra = pair.second) {
                                            is Int -> intent.putExtra(name, extra)
                                            is Byte -> intent.putExtra(name, extra)
                                            is Char -> intent.putExtra(name, extra)
                                            is Short -> intent.putExtra(name, extra)
                                            is Boolean -> intent.putExtra(name, extra)
                                            is Long -> intent.putExtra(name, extra)
                                            is Float -> intent.putExtra(name, extra)
                                            is Double -> intent.putExtra(name, extra)
                                            is String -> intent.putExtra(name, extra)
                                            is CharSequence -> intent.putExtra(name, extra)
                                            is Parcelable -> intent.putExtra(name, extra)
                                            is Array<*> -> intent.putExtra(name, extra as Serializable)
                                            is ArrayList<*> -> intent.putExtra(name, extra as Serializable)
                                            is Serializable -> intent.putExtra(name, extra)
                                            is BooleanArray -> intent.putExtra(name, extra)
                                            is ByteArray -> intent.putExtra(name, extra)
                                            is ShortArray -> intent.putExtra(name, extra)
                                            is CharArray -> intent.putExtra(name, extra)
                                            is IntArray -> intent.putExtra(name, extra)
                                            is LongArray -> intent.putExtra(name, extra)
                                            is FloatArray -> intent.putExtra(name, extra)
                                            is DoubleArray -> intent.putExtra(name, extra)
                                            is Bundle -> intent.putExtra(name, extra)
                                            is Intent -> intent.putExtra(name, extra as Parcelable)
                                        }
                                    }
                                    startActivity(intent)
                                } else {
                                    // TextUtils.isEmpty is true for both null and "", so an item
                                    // without a second-level category, or no selected item at all,
                                    // falls back to categoryLevel1. Example: categoryLevel1 "A"
                                    // and categoryLevel2 "" give the title "A".
                                    if (TextUtils.isEmpty(selectedBean?.categoryLevel2)) {
                                        // Only title, id and type are passed here; the video
                                        // screen gets no URL or detail bean from this activity.
                                        val extras = listOf<Pair<String, Any?>>(
                                            Pair("title", selectedBean?.categoryLevel1),
                                            Pair("id", selectedBean?.id),
                                            Pair("type", selectedBean?.type)
                                        )
                                        val intent = Intent(
                                            this@CoreCourseTestDetailActivity,
                                            CoreCourseVideoActivity::class.java
                                        )
                                        for (pair in extras) {
                                            val name = pair.first
                                            when (val extra = pair.second) {
                                                is Int -> intent.putExtra(name, extra)
                                                is Byte -> intent.putExtra(name, extra)
                                                is Char -> intent.putExtra(name, extra)
                                                is Short -> intent.putExtra(name, extra)
                                                is Boolean -> intent.putExtra(name, extra)
                                                is Long -> intent.putExtra(name, extra)
                                                is Float -> intent.putExtra(name, extra)
                                                is Double -> intent.putExtra(name, extra)
                                                is String -> intent.putExtra(name, extra)
                                                is CharSequence -> intent.putExtra(name, extra)
                                                is Parcelable -> intent.putExtra(name, extra)
                                                is Array<*> -> intent.putExtra(name, extra as Serializable)
                                                is ArrayList<*> -> intent.putExtra(name, extra as Serializable)
                                                is Serializable -> intent.putExtra(name, extra)
                                                is BooleanArray -> intent.putExtra(name, extra)
                                                is ByteArray -> intent.putExtra(name, extra)
                                                is ShortArray -> intent.putExtra(name, extra)
                                                is CharArray -> intent.putExtra(name, extra)
                                                is IntArray -> intent.putExtra(name, extra)
                                                is LongArray -> intent.putExtra(name, extra)
                                                is FloatArray -> intent.putExtra(name, extra)
                                                is DoubleArray -> intent.putExtra(name, extra)
                                                is Bundle -> intent.putExtra(name, extra)
                                                is Intent -> intent.putExtra(name, extra as Parcelable)
                                            }
                                        }
                                        startActivity(intent)
                                    } else {
                                        // Same extras as the branch above, except that the
                                        // non-empty second-level category becomes the title.
                                        val extras = listOf<Pair<String, Any?>>(
                                            Pair("title", selectedBean?.categoryLevel2),
                                            Pair("id", selectedBean?.id),
                                            Pair("type", selectedBean?.type)
                                        )
                                        val intent = Intent(
                                            this@CoreCourseTestDetailActivity,
                                            CoreCourseVideoActivity::class.java
                                        )
                                        for (pair in extras) {
                                            val name = pair.first
                                            when (val extra = pair.second) {
                                                is Int -> intent.putExtra(name, extra)
                                                is Byte -> intent.putExtra(name, extra)
                                                is Char -> intent.putExtra(name, extra)
                                                is Short -> intent.putExtra(name, extra)
                                                is Boolean -> intent.putExtra(name, extra)
                                                is Long -> intent.putExtra(name, extra)
                                                is Float -> intent.putExtra(name, extra)
                                                is Double -> intent.putExtra(name, extra)
                                                is String -> intent.putExtra(name, extra)
                                                is CharSequence -> intent.putExtra(name, extra)
                                                is Parcelable -> intent.putExtra(name, extra)
                                                is Array<*> -> intent.putExtra(name, extra as Serializable)
                                                is ArrayList<*> -> intent.putExtra(name, extra as Serializable)
                                                is Serializable -> intent.putExtra(name, extra)
                                                is BooleanArray -> intent.putExtra(name, extra)
                                                is ByteArray -> intent.putExtra(name, extra)
                                                is ShortArray -> intent.putExtra(name, extra)
                                                is CharArray -> intent.putExtra(name, extra)
                                                is IntArray -> intent.putExtra(name, extra)
                                                is LongArray -> intent.putExtra(name, extra)
                                                is FloatArray -> intent.putExtra(name, extra)
                                                is DoubleArray -> intent.putExtra(name, extra)
                                                is Bundle -> intent.putExtra(name, extra)
                                                is Intent -> intent.putExtra(name, extra as Parcelable)
                                            }
                                        }
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun initListeners() {
        // A pull only ends the refresh animation in onRefresh. The list is not reloaded, since it
        // comes from the intent.
        viewBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // Pull-to-refresh settings
        viewBinding.refreshLayout?.apply {
            // Load-more is switched off on the refresh layout because the adapter's footer owns
            // that gesture. The layout serves only pull-to-refresh.
            setEnableLoadMore(false)
            setReboundDuration(150)
            // A drag rate of 0.4 moves the header 40 px for a 100 px finger drag. A trigger rate
            // of 1.0 fires refresh only once the header is pulled its full height.
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }

        // Only clicks on child views the adapter registers reach this handler; taps elsewhere on a
        // row do nothing here.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onVideoItemClick(
                adapter,
                view,
                position
            )
        }

        // Every String posted on the bus is checked, and only the exact text COMPLETE_CORE_COURSE
        // closes this screen. The empty error handler means an error ends the subscription without
        // being rethrown.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({ event ->
            if (event == "COMPLETE_CORE_COURSE") {
                finish()
            }
        }, {
        }).addTo(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun getTitleTitle(): String {
        // A missing title extra gives an empty title rather than null.
        return intent.getStringExtra("title") ?: ""
    }

    override fun onDestroy() {
        // Releases the subscription tied to this activity by addTo, before the base class
        // tears down.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    private fun onRefresh() {
        // Ends the refresh animation at once; nothing is fetched or reset.
        viewBinding.refreshLayout?.finishRefresh()
    }
}
