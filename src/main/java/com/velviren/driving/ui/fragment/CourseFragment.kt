/*
 * Shows the course tab as a pull-to-refresh list whose rows are rebuilt from the view model's
 * course result each time it emits. Refresh gestures and two bus messages request new data, and
 * the result comes back through the collector while the fragment is at least STARTED. Each
 * emission closes the refresh header and replaces the adapter data. Item child clicks open other
 * activities, and the traffic-rules entry first checks VIP or trial status. Status bar styling is
 * set when the view is created and again whenever the fragment is shown after being hidden.
 */
package com.velviren.driving.ui.fragment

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
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.gyf.cactus.core.net.driving.bean.course.CourseBean
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentCourseBinding
import com.velviren.driving.manager.VipDialogHelper
import com.velviren.driving.sgc.activities.course.CourseActivity
import com.velviren.driving.ui.activity.backupcourse.BackUpCourseStudyActivity
import com.velviren.driving.ui.activity.traffic.TrafficActivity
import com.velviren.driving.ui.activity.trafficrulers.TrafficRulersActivity
import com.velviren.driving.ui.adapter.course.CourseAdapter
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class CourseFragment : BaseFragment<FragmentCourseBinding>() {

    private val viewModel: CourseCenterViewModel by viewModels()

    /**
     * Built on first access with the child fragment manager. The collector, the click listener and
     * the bus handler all use this one instance.
     */
    private val mAdapter: CourseAdapter by lazy {
        CourseAdapter(childFragmentManager)
    }

    /**
     * Turns each emitted result into exactly two rows: a type 0 row with no data and a type 1 row
     * holding the result's records. A null result still gives both rows, with null homeCoreData.
     */
    private class CourseListCollector(private val fragment: CourseFragment)
        : FlowCollector<CoreCourseResultV2?> {
        override suspend fun emit(value: CoreCourseResultV2?) {
            // Runs on every emission, null included, so the refresh header does not stay open once
            // any result arrives.
            fragment.binding.smartRefreshLayout.finishRefresh();
            val list = mutableListOf<CourseBean>()
            list.add(CourseBean().apply { type = 0 })
            list.add(CourseBean().apply {
                type = 1
                homeCoreData = value?.records
            })
            // Replaces the old rows instead of appending to them, so the adapter always holds two
            // rows after the first emission. The empty check on NET_STATUS relies on this.
            fragment.mAdapter.setNewData(list)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentCourseBinding {
        return FragmentCourseBinding.inflate(inflater, container, false);
    }


    override fun initData() {
        // Opens the refresh header straight away; finishRefresh in the collector closes it.
        binding.smartRefreshLayout.autoRefresh();
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and starts again with a new
            // collector when it returns, so results are only applied while the fragment is
            // visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val flow = viewModel.courseV2Model.asFlow()
                val collector = CourseListCollector(this@CourseFragment)
                flow.collect(collector);
            }
        }
    }

    override fun initListeners() {

        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.requestCoreCourseV2Home()
        }

        // Chooses the action by the clicked child's id. Ids not listed here are ignored.
        mAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {

                R.id.cl_course_more -> {
                    openActivity<CourseActivity>(
                        "title" to "核心课程",
                    )
                }
                R.id.ll_backup_course -> {
                    openActivity<BackUpCourseStudyActivity>(
                        "title" to "辅助课程"
                    )
                }
                R.id.ll_traffic_ruler -> {
                    // Users without VIP or a trial get the tips dialog, and the early return keeps
                    // the activity from opening.
                    if (!MainManager.isVipOrTrial()) {
                        VipDialogHelper.showVipTips(childFragmentManager)
                        return@setOnItemChildClickListener
                    }
                    openActivity<TrafficRulersActivity>()
                }
                R.id.ll_traffic_sign -> {
                    openActivity<TrafficActivity>()
                }

            }
        }
        // Listens for String messages on the shared bus and ignores any other text. The second
        // lambda swallows bus errors so the subscription is not ended by an error callback.
        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe({
                if (it == "NET_STATUS") {
                    // Because every emission leaves two rows, the list is empty only before the
                    // first result. NET_STATUS therefore retries only when nothing has loaded yet,
                    // while COURSE_UPDATE always reloads.
                    if (mAdapter.data.isEmpty()) {
                        viewModel.requestCoreCourseV2Home()
                    }
                } else if (it == "COURSE_UPDATE") {
                    viewModel.requestCoreCourseV2Home()
                }
            }, {
                // errors from the bus are ignored
            }).addTo(this);

    }

    // Starts activity T from the host activity, passing each pair as an intent extra by its value type.
    private inline fun <reified T> openActivity(vararg params: Pair<String, Any?>) {
        // When the fragment is not attached, activity is null and nothing is started.
        activity?.let { activity ->
            val list = ArrayList<Pair<String, Any?>>()
            list.addAll(params)
            val intent = Intent(activity, T::class.java)
            for ((first, second) in list) {
                // Branch order matters: String is checked before CharSequence, and Parcelable
                // before Serializable. Arrays and ArrayLists are cast to Serializable, and Intent
                // is cast to Parcelable so an existing putExtra overload is chosen. Null values
                // and unmatched types are dropped. For example, "title" to a string literal takes
                // the String branch.
                when (second) {
                    is Int -> intent.putExtra(first, second)
                    is Byte -> intent.putExtra(first, second)
                    is Char -> intent.putExtra(first, second)
                    is Short -> intent.putExtra(first, second)
                    is Boolean -> intent.putExtra(first, second)
                    is Long -> intent.putExtra(first, second)
                    is Float -> intent.putExtra(first, second)
                    is Double -> intent.putExtra(first, second)
                    is String -> intent.putExtra(first, second)
                    is CharSequence -> intent.putExtra(first, second)
                    is Parcelable -> intent.putExtra(first, second)
                    is Array<*> -> intent.putExtra(first, second as Serializable)
                    is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                    is Serializable -> intent.putExtra(first, second)
                    is BooleanArray -> intent.putExtra(first, second)
                    is ByteArray -> intent.putExtra(first, second)
                    is ShortArray -> intent.putExtra(first, second)
                    is CharArray -> intent.putExtra(first, second)
                    is IntArray -> intent.putExtra(first, second)
                    is LongArray -> intent.putExtra(first, second)
                    is FloatArray -> intent.putExtra(first, second)
                    is DoubleArray -> intent.putExtra(first, second)
                    is Bundle -> intent.putExtra(first, second)
                    is Intent -> intent.putExtra(first, second as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBarView(binding.rootCourse)
            .recoverBar()
        // Load-more is turned off, so only pull-to-refresh is in use. The header trigger rate of 1
        // means the pull must reach the full header height before a refresh starts.
        binding.smartRefreshLayout?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4F)
            setHeaderTriggerRate(1F)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
        }
        binding.rvCourse.apply {
            layoutManager = LinearLayoutManager(this@CourseFragment.requireContext())

            adapter = this@CourseFragment.mAdapter
        }

    }

    /**
     * Pairs with addTo(this) in initListeners, so bus events stop reaching this fragment
     * once it is destroyed.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this);
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not run initView again, so the status bar settings are
        // applied here once more.
        if (!hidden) {
            immersionBar
                .statusBarColor(R.color.tran)
                .statusBarDarkFont(true)
                .titleBarView(binding.rootCourse)
                .recoverBar()
        }
    }

}
