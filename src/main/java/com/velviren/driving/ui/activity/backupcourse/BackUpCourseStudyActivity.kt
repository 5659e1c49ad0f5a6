/*
 * Shows the supplementary courses in a pull-to-refresh list and opens a course's detail page when
 * its "more" area is tapped. A refresh calls reloadCourses, which asks the view model for the
 * list. CourseListCollector then takes each list that backupCourseModel emits, stops the refresh
 * spinner, and either shows the list or shows an error screen with a retry. Course events from the
 * bus change one record's status in place and redraw the list.
 */
package com.velviren.driving.ui.activity.backupcourse

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.net.course.bean.BackupCourse
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityBackupCourseStudyBinding
import com.velviren.driving.sgc.activities.course.CourseActivity
import com.velviren.driving.ui.adapter.course.BackupCourseAdapter
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Description:辅助学习
 */
class BackUpCourseStudyActivity : BaseActivity<ActivityBackupCourseStudyBinding>(
    ActivityBackupCourseStudyBinding::inflate
), StatusTitleHost {

    /**
     * Scoped to this activity by viewModels(), so it keeps its data across configuration changes.
     */
    val viewModel: CourseCenterViewModel by viewModels()
    /**
     * Built lazily on first use. The load-more footer is set up here, but the collector calls
     * loadMoreEnd after every list it receives.
     */
    val adapter: BackupCourseAdapter by lazy {
        BackupCourseAdapter(supportFragmentManager).apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({ }, viewBinding.rvBackupCourse)
        }
    }

    override fun initData() {
        // autoRefresh runs the header animation and fires the refresh listener, which starts the
        // first request.
        viewBinding?.rootRefresh?.autoRefresh()
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops, so views are only touched while the activity is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.backupCourseModel.asFlow().collect(CourseListCollector(this@BackUpCourseStudyActivity))
            }
        }
    }

    override fun initListeners() {
        viewBinding.rootRefresh?.setOnRefreshListener { onRefresh(it) }
        adapter.setOnItemChildClickListener { adapter, view, position -> onCourseMoreClick(adapter, view, position) }
        // addTo ties the subscription to this activity, and onDestroy unregisters it.
        RxNPBusUtils.rxBus.ofType(CourseEvent::class.java).subscribe { handleCourseEvent(it) }.addTo(this)
    }

    private fun onCourseMoreClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only taps on the "more" area open the course page; taps on other child views do nothing.
        if (view.id == R.id.cl_course_more) {
            // This cast assumes the adapter holds only BackupCourse items.
            val courseInfo = adapter.data[position] as BackupCourse
            val intent = Intent(this, CourseActivity::class.java)
            // A null value falls through to the else branch and is not added. For example, a
            // course with no suppName gives an intent with no "title" extra.
            listOf<Pair<String, Any?>>(
                "title" to courseInfo.suppName,
                "suppId" to courseInfo.suppId
            ).forEach { (name, value) ->
                // pick the putExtra overload matching the value's runtime type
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
                    is ArrayList<*> -> intent.putExtra(name, value)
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

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvBackupCourse.run {
            layoutManager = LinearLayoutManager(this@BackUpCourseStudyActivity)
            adapter = this@BackUpCourseStudyActivity.adapter
        }
        // Loading more is turned off on the refresh layout, so only the header refresh is active.
        // The pull rebounds in 150 ms, and the content moves 0.4 px for each pixel dragged.
        viewBinding?.rootRefresh?.run {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no bus event reaches the views after they are
        // torn down.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Holds a strong reference to the activity. It is only collected inside lifecycleScope, which
     * ends when the activity is destroyed.
     */
    class CourseListCollector(
        private val activity: BackUpCourseStudyActivity
    ) : FlowCollector<List<BackupCourse>?> {
        override suspend fun emit(value: List<BackupCourse>?) {
            onCoursesLoaded(value)
        }

        private fun onCoursesLoaded(courses: List<BackupCourse>?) {
            // Finishing the refresh first stops the spinner on both the success and the failure
            // path.
            activity.viewBinding.rootRefresh.finishRefresh()
            // The network is checked when the data arrives, not when it was requested. When
            // offline, the received list is dropped, and the retry shows a progress dialog and
            // reloads.
            if (NetWorkUtils.isNetworkAvailable(activity)) {
                activity.showContent()
                activity.adapter.setNewData(courses)
            } else {
                activity.showError {
                    activity.showPD()
                    activity.reloadCourses()
                }
            }
            activity.adapter.loadMoreEnd()
        }

    }


    fun handleCourseEvent(it: CourseEvent?) {
        val itemSubjectId = it?.id
        val parSubjectId = it?.suppId
        // Finds the course whose suppId matches the event, then finds the record in it with the
        // event's id. If either is missing, this is null and no status changes, but the list still
        // redraws.
        adapter.data?.find { find -> find.suppId == parSubjectId }?.run {
            record?.find {
                it.id == itemSubjectId
            }
        }.apply {
            // Event type 2 sets status 1 and type 1 sets status 2; other types change nothing.
            when (it?.type) {
                2 -> {
                    this?.status = 1
                    adapter.notifyDataSetChanged()
                }
                1 -> {
                    this?.status = 2
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // The layout argument is not used; each refresh simply requests the list again.
        reloadCourses()
    }

    fun reloadCourses() {
        viewModel.getSuppCourseList()
    }

    /**
     * The StatusTitleHost uses this layout to switch between the content and error views.
     */
    override fun getStatusLayout(): StatusLayout = viewBinding.statusBackupCourse

    override fun getTitleTitle(): String = "辅助课程"
}
