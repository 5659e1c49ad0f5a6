/*
 * Shows a two-column grid of courses, picking the list to load from the "suppId" and "type" intent
 * extras and fetching more pages as the user scrolls. A pull-to-refresh calls loadCourses. The
 * view model answers through courseV2Model, whose results CourseResultCollector uses to replace
 * the list and pick the empty, error or content state. Load-more requests are answered through
 * courseV2MoreModel, whose results are appended. Item taps open CoreCourseVideoActivity, with a
 * VIP check for every item but the first. CourseEvent messages from the bus update an item's
 * status in place.
 */
package com.velviren.driving.sgc.activities.course

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.StatusTitleHost
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityCourseBinding
import com.velviren.driving.manager.VipDialogHelper
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoActivity
import com.velviren.driving.ui.adapter.course.CourseItemAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridSpacingItemDecoration
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class CourseActivity : BaseActivity<ActivityCourseBinding>(ActivityCourseBinding::inflate),StatusTitleHost {

    private val viewModel by viewModels<CourseCenterViewModel>()
    /**
     * Built lazily on first access, which happens in initView when it is attached to rvCourse. The
     * load-more listener is bound to that same RecyclerView and fires when the user scrolls within
     * 3 items of the end.
     */
    private val adapter by lazy {
        CourseItemAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Fewer than 20 loaded items is taken to mean there is only one page. For example,
                // 12 items ends paging at once, while 20 or more asks for the next page from the
                // same source that loadCourses chose.
                if (data.size >= 20) {
                    if(suppId != 0){
                        viewModel.getSuppCourseDetailListMore(suppId)
                    }else{
                        // Qualified so it reads the activity's type extra from inside the
                        // adapter's apply block.
                        if (this@CourseActivity.type==0){
                            viewModel.requestCoreCourseV2More()
                        }else{
                            viewModel.requestSubCourseV2More()
                        }
                    }

                } else {
                    loadMoreEnd()
                }
            }, viewBinding.rvCourse)
        }
    }
    /**
     * Read once from the intent. It defaults to 0 when absent, which selects requestCoreCourseV2
     * when suppId is also 0.
     */
    private val type by lazy {
        this.intent.getIntExtra("type", 0)
    }
    /**
     * A value of 0, including a missing extra, means the supp list is not used and type decides
     * the source.
     */
    private val suppId by lazy {
        this.intent.getIntExtra("suppId", 0)
    }

    @SuppressLint("CheckResult")
    private fun updateCourseStatus(event: CourseEvent?){
        val id = event?.id
        val course = adapter.data.find { it.id == id }
        when (event?.type) {
            2 -> {
                course?.status = 1
                adapter.notifyDataSetChanged()
            }
            1 -> {
                course?.status = 2
                adapter.notifyDataSetChanged()
            }
            else -> { /* 其他状态保持不变 */ }
        }
    }

    /**
     * Results are not returned here; they arrive later on courseV2Model and are handled by
     * CourseResultCollector.
     */
    private fun loadCourses(){
        if(suppId != 0){
            viewModel.getSuppCourseDetailList(suppId)
        }else{
            if (type == 0) {
                viewModel.requestCoreCourseV2()
            } else {
                viewModel.requestSubCourseV2()
            }
        }
    }

    /**
     * Puts each pair into the intent as an extra, chosen by the runtime type of its value.
     * Values of other types (and null) are skipped.
     */
    private fun Intent.putExtras(vararg pairs: Pair<String, Any?>): Intent {
        // The order of the branches matters because the first match wins. A String takes the
        // String overload before CharSequence, and Parcelable and the typed arrays are tried
        // before the general Serializable branch.
        for ((name, value) in pairs) {
            when (value) {
                is Int -> putExtra(name, value)
                is Byte -> putExtra(name, value)
                is Char -> putExtra(name, value)
                is Short -> putExtra(name, value)
                is Boolean -> putExtra(name, value)
                is Long -> putExtra(name, value)
                is Float -> putExtra(name, value)
                is Double -> putExtra(name, value)
                is String -> putExtra(name, value)
                is CharSequence -> putExtra(name, value)
                is Parcelable -> putExtra(name, value)
                is Array<*> -> putExtra(name, value as Serializable)
                is ArrayList<*> -> putExtra(name, value as Serializable)
                is Serializable -> putExtra(name, value)
                is BooleanArray -> putExtra(name, value)
                is ByteArray -> putExtra(name, value)
                is ShortArray -> putExtra(name, value)
                is CharArray -> putExtra(name, value)
                is IntArray -> putExtra(name, value)
                is LongArray -> putExtra(name, value)
                is FloatArray -> putExtra(name, value)
                is DoubleArray -> putExtra(name, value)
                is Bundle -> putExtra(name, value)
                is Intent -> putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        // Returning the same intent lets the call be chained directly onto the constructor.
        return this
    }

    override fun initData() {
        // The first load comes from the refresh listener set in initListeners, not from a direct
        // call to loadCourses.
        viewBinding.courseRefresh.autoRefresh()

        //课程列表
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so no results are delivered to views while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseV2Model.flow().collect(CourseResultCollector(this@CourseActivity))
            }
        }

        //课程列表
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseV2MoreModel.flow()
                    .collect(object : FlowCollector<CoreCourseResultV2?> {
                        override suspend fun emit(value: CoreCourseResultV2?) {
                            // Each result is appended to the list. Paging ends once the loaded
                            // count reaches total. For example, with a total of 45, appending 5
                            // items to 40 gives 45 >= 45, so paging stops. A null result counts as
                            // a total of 0, which also ends paging.
                            adapter.loadMoreComplete()
                            adapter.addData((value?.records ?: emptyList()).toMutableList())
                            if (adapter.data.size >= (value?.total ?: 0)) {
                                adapter.loadMoreEnd()
                            }
                        }
                    })
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.courseRefresh.setOnRefreshListener {
            loadCourses()
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            val info = adapter.data[position]
            // The first item opens without any VIP check. Any other item needs
            // MainManager.isVipOrTrial(); otherwise the VIP dialog is shown instead.
            if (position == 0) {
                val intent = Intent(this, CoreCourseVideoActivity::class.java).putExtras(
                    "id" to info.id,
                    "coverImg" to info.imgUrl,
                    "title" to info.courseName,
                    "video" to info.videoUrl,
                    "type" to info.type,
                    "suppId" to suppId,
                )
                startActivity(intent)
            } else if (MainManager.isVipOrTrial()) {
                val intent = Intent(this, CoreCourseVideoActivity::class.java).putExtras(
                    "id" to info.id,
                    "coverImg" to info.imgUrl,
                    "title" to info.courseName,
                    "video" to info.videoUrl,
                    "type" to info.type,
                    "suppId" to suppId,
                )
                startActivity(intent)
            } else {
                VipDialogHelper.showVipTips(supportFragmentManager)
            }
        }

        // The subscription is tied to this activity through addTo(this), and onDestroy unregisters
        // it.
        RxNPBusUtils.rxBus.ofType(CourseEvent::class.java)
            .subscribe { event ->
                updateCourseStatus(event)  // 统一处理更新逻辑
            }.addTo(this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvCourse.apply {
            layoutManager = GridLayoutManager(this@CourseActivity, 2)
            // This check stops a second spacing decoration from being added if initView runs again
            // on the same view.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        DisplayUtils.dpToPxInt(this@CourseActivity, 4.0),
                        DisplayUtils.dpToPxInt(this@CourseActivity, 4.0),
                        DisplayUtils.dpToPxInt(this@CourseActivity, 10.0),
                        0,
                        false,
                    )
                )
            }
            setHasFixedSize(true)
            adapter = this@CourseActivity.adapter
        }
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown so bus events stop reaching a destroyed
        // activity.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * [FlowCollector] for course data updates.
     */
    private class CourseResultCollector(
        private val activity: CourseActivity
    ) : FlowCollector<CoreCourseResultV2?> {

        override suspend fun emit(value: CoreCourseResultV2?) {
            handleCourseResult(value)
        }

        /**
         * Handles a first-page result. It stops the refresh spinner, then picks the view state.
         * When online, the empty state is shown only if both the new result and the adapter's
         * current data are empty. The adapter is checked before setNewData replaces its contents.
         */
        private fun handleCourseResult(
            value: CoreCourseResultV2?
        ) {
            val courseList = value?.records
            activity.viewBinding.courseRefresh.finishRefresh()

            if (NetWorkUtils.isNetworkAvailable()) {
                if (courseList.isNullOrEmpty() && activity.adapter.data.isEmpty()) {
                    activity.showEmpty()
                } else {
                    activity.showContent()
                }
                // courseCount records the size of the first page only. Load-more appends do not
                // update it.
                activity.adapter.courseCount = courseList?.size ?: 0
                activity.adapter.setNewData(courseList)
            } else {
                if (activity.adapter.data.isEmpty()) {
                    activity.showError {
                        activity.showPD()
                        activity.loadCourses()
                    }
                } else {
                    activity.showContent()
                }
            }

            // This is the same total check as for load-more, so a first page that already holds
            // every record, or a null result, turns off paging.
            if (activity.adapter.data.size >= (value?.total ?: 0)) {
                activity.adapter.loadMoreEnd()
            }
        }
    }

    override fun getStatusLayout(): StatusLayout =viewBinding.courseStatus

    /**
     * Returns an empty string when the intent has no "title" extra.
     */
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""
}
