/*
 * Shows a filterable list of driving journeys, with totals for distance, trip count and duration
 * above it. initData builds the adapter, refresh layout and date button, then initListener wires
 * the view-model LiveData, bus events and scroll tracking. Every reload goes through loadData,
 * which queries both the totals and the first page of journeys for the current startTime/endTime.
 * The refreshing and loadingMore flags are set before a query, so onRecordsLoaded knows whether to
 * replace or append results. A record type change goes through RouteViewModel; on success the
 * record is posted on the bus, and this fragment's Records subscriber applies it to the list.
 */
package com.velviren.driving.fragment

import analytics.EventReporter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.manager.l_2
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.formatDecimal
import com.velviren.core.widget.CommonLoadMoreView
import com.velviren.driving.adapter.DrivingRouteAdapter
import com.velviren.driving.comm.dialog.RouteTimeDialog
import com.velviren.driving.databinding.FragmentRouteBinding
import com.velviren.driving.mvvm.RouteViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.DrivingRouteViewModel
import com.velviren.stepcounter.utils.DisposableUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import listener.OnRouteTimeSelectedListener
import s8.b0
import status.StatusAction
import util.TimeFormatUtils

class RouteFragment : BaseFragment<FragmentRouteBinding>(), StatusAction {
    /**
     * Main-looper handler used only for the delayed reload; onDestroy clears its pending
     * callbacks.
     */
    private val sMainHandler by lazy { Handler(Looper.getMainLooper()) }

    private lateinit var mDrivingRouteViewModel: DrivingRouteViewModel

    private lateinit var mRouteViewModel: RouteViewModel

    private var adapter: DrivingRouteAdapter? = null

    /**
     * True only while the item at position 0 is completely visible, as set by the scroll listener.
     */
    private var atTop = false

    private var refreshing = false

    private var loadingMore = false

    /**
     * Set when a time range is picked and cleared once a refresh result arrives.
     */
    private var dateFilterPending = false

    /**
     * An empty start and end is what the "all" dialog choice sets; both values go unchanged to
     * every query.
     */
    private var startTime: String = ""

    private var endTime: String = ""

    /**
     * -1 means no type was chosen, so onRecordTypeChanged keeps the record's existing type.
     */
    private var selectedType = -1

    private var selectedRecord: Records? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRouteBinding {
        return FragmentRouteBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.routeStatus
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        mDrivingRouteViewModel = ViewModelProvider(this).get(DrivingRouteViewModel::class.java)
        mRouteViewModel = ViewModelProvider(this).get(RouteViewModel::class.java)

        // Only the last clicked record and type are kept; onRecordTypeChanged applies them after
        // the view model reports its result.
        adapter = DrivingRouteAdapter { position: Int, type: Int, record: Records? ->
            selectedRecord = record
            selectedType = type
            mRouteViewModel.updateRouteState(position, type)
        }

        adapter?.setLoadMoreView(CommonLoadMoreView())
        adapter?.setEnableLoadMore(true)
        adapter?.setPreLoadNumber(3)
        // Paging is requested only when the list already holds 20 or more items; with 12 items,
        // loading more ends at once.
        adapter?.setOnLoadMoreListener({
           val size = adapter?.data?.size?:0
            if(size >= 20){
                loadingMore = true
                mDrivingRouteViewModel.queryJourneyMore(startTime, endTime)
            }else {
                adapter?.loadMoreEnd()
            }
        }, mViewBinding.rvRoute)

        mViewBinding.routeRefresh?.apply {
            J(false)
            V(150)
            u(0.4f)
            Z(1f)
            f(true)
            A(false)
        }?.U {
            // Jumps to the top and marks a refresh, so the result replaces the list instead of
            // being appended.
            mViewBinding.rvRoute?.scrollToPosition(0)
            refreshing = true
            loadData()
        }

        b0.f(mViewBinding.flDate).n6(1, TimeUnit.SECONDS).A5 {
            showTimeDialog()
        }

        mViewBinding.rvRoute?.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvRoute?.adapter = adapter

        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending 10-second reload so it cannot run after the fragment is destroyed.
        sMainHandler.removeCallbacksAndMessages(null)
        RxNPBusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // With an empty list on resume, this makes the same a0 call the time dialog uses after a
        // range is picked.
        if (adapter?.data?.isEmpty() == true){
            mViewBinding.routeRefresh?.a0()
        }
    }

    private fun initListener(){
        mDrivingRouteViewModel.drivingRouteModel.observe(this,this::showTopNumber)

        mDrivingRouteViewModel.drivingRecord.observe(this,this::onRecordsLoaded)

        mRouteViewModel.getRouteStateResult().observe(this, this::onRecordTypeChanged)

        // 监听总线上的刷新与置顶事件
        RxNPBusUtils.rxBus.A4(String::class.java).i6 {
            when (it) {
                "INSERT_JOURNEY_SUCCESS" -> {
                    // When l_2.G2() returns true, the reload waits 10000 ms; otherwise it runs
                    // immediately.
                    if (l_2.G2()) {
                        sMainHandler.postDelayed({
                            refreshing = true
                            loadData()
                        }, 10000)
                    } else{
                        refreshing = true
                        loadData()
                    }
                }

                "ROUTE_TOP_ACTION" -> {
                    mViewBinding.rvRoute?.scrollToPosition(0)
                }

                "NET_STATUS","ANALYSE_FINISH"->{
                    refreshing = true
                    loadData()
                }
            }
        }.also { DisposableUtils.add(it, this) }

        // Finds the list item with the posted record's id and copies its type; the whole list is
        // redrawn even if no item matches.
        RxNPBusUtils.rxBus.A4(Records::class.java).i6 {
            adapter?.data?.find {  item ->
                it?.id == item.id
            }?.apply {
                if (it != null) {
                    type = it.type
                }
            }
            adapter?.notifyDataSetChanged()
        }.also { DisposableUtils.add(it, this) }

        //滚动监听
        mViewBinding.rvRoute?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition()
                // The event is reported on every scroll callback while the top item is fully
                // visible, so it can repeat.
                if (firstVisibleItem != null && firstVisibleItem == 0) {
                    EventReporter.report("顶部", LinkedHashMap())
                }
                atTop = firstVisibleItem != null && firstVisibleItem == 0
            }
        })

    }


    //加载数据
    private fun loadData(){
        // Totals and journeys are queried with the same range, and their results arrive through
        // separate observers.
        mDrivingRouteViewModel.queryHome(startTime, endTime)
        mDrivingRouteViewModel.queryJourney(startTime, endTime)
    }

    private fun showTimeDialog(){
        val dialog = RouteTimeDialog.newInstance(object : OnRouteTimeSelectedListener {
            override fun onTimeSelected(
                timeStr: String,
                timeEnd: String,
                isParked: Boolean,
                dialogType: String
            ) {
                dateFilterPending = true
                // The "all" choice clears the range; any other choice stores the picked bounds
                // before a0 is called.
                if (dialogType.equals("all")){
                    startTime = ""
                    endTime = ""
                    mViewBinding.routeRefresh?.a0()
                }else{
                    startTime = timeStr
                    endTime = timeEnd
                    mViewBinding.routeRefresh?.a0()
                }
            }
        })
        if (getAttachActivity() is AppCompatActivity){
            val activity = getAttachActivity()
            // Adds the dialog only if it is not already added and the activity is still alive;
            // commitAllowingStateLoss lets the transaction run even after state is saved.
            if (!dialog.isAdded && activity != null && !activity.isDestroyed){
                activity.supportFragmentManager.beginTransaction().add(dialog, "dialogPermission")
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showTopNumber(it: RouteTopNumber?){
        if (it != null){
            mViewBinding.tvTotalM.text = it.distance.formatDecimal() + "公里"
            mViewBinding.tvTotalCount.text = it.numbers.toString() + "次"
            // Duration is truncated to Int and made non-negative, so -90 is formatted as 90.
            mViewBinding.tvTotalTime.text = TimeFormatUtils.formatDuration(it.duration.toInt().absoluteValue)
        }
    }

    private fun onRecordsLoaded(model: RouteModel?) {
        val records = model?.records
        // Refresh result: it either replaces the data or shows a status; dateFilterPending is
        // cleared either way.
        if (refreshing) {
            refreshing = false
            mViewBinding.routeRefresh.q()

            // An empty list shows the empty state without calling setNewData, so the adapter keeps
            // its old items.
            if (records != null) {
                if (records.isEmpty()) {
                    showEmpty()
                } else {
                    adapter?.setNewData(records)
                    showComplete()
                }
            } else {
                // Null records show the error view only if nothing is listed; its retry shows
                // loading and reloads as a refresh.
                if (adapter?.data?.isEmpty() == true) {
                    showError { statusLayout: StatusLayout ->
                        showLoading()
                        refreshing = true
                        loadData()
                    }
                }
            }
            dateFilterPending = false
        }else if (loadingMore) {
            loadingMore = false
            adapter?.addData(records.orEmpty())
            adapter?.loadMoreComplete()
        }

        // Paging stops once the listed count reaches total; with 40 items and a total of 40 it
        // ends, and a null model counts as total 0.
        if ((adapter?.data?.size
                ?: 0) >= (model?.total ?: 0)
        ) {
            adapter?.loadMoreEnd()
        }
    }

    private fun onRecordTypeChanged(success: Boolean) {
        if (success) {
            selectedRecord?.apply {
                // Applies the chosen type, then posts the record so the Records bus subscriber
                // updates the matching list item.
                if(selectedType != -1){
                    type = selectedType
                }
                RxNPBusUtils.post(this)
            }
        }
    }
}
