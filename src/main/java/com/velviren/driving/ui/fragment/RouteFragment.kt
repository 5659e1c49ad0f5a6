package com.velviren.driving.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.driving.prefs.DrivingPreferences
import app.listener.StatusTitleHost
import app.listener.TextInputListener
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.comm.dialog.ApproveDialog
import com.velviren.driving.comm.dialog.CommonConfirmDialog
import com.velviren.driving.comm.dialog.RouteTimeDialog
import com.velviren.driving.databinding.FragmentRouteBinding
import com.velviren.driving.mvvm.viewmodel.RouteViewModel
import com.velviren.driving.ui.activity.route.DrivingRouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteDataHolder
import com.velviren.driving.ui.adapter.route.DrivingRouteAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.DrivingRouteViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.launch

/**
 * 行程 tab: the trip summary and the paged trip list. The flows of the two view models are
 * collected by TopNumberCollector, RouteModelCollector, RecordTypeCollector and
 * ApproveStatusCollector.
 */
class RouteFragment : BaseFragment<FragmentRouteBinding>(), StatusTitleHost {

    val drivingRouteViewModel: DrivingRouteViewModel by viewModels()

    val routeViewModel: RouteViewModel by viewModels()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    var routeAdapter: DrivingRouteAdapter? = null

    /** The record whose type was last changed from the list. */
    var currentRecord: Records? = null

    /** The type chosen for currentRecord; -1 while none is chosen. */
    var selectedType = -1

    var needRefresh = false

    var loadingMore = false

    var hasTimeFilter = false

    private var startTime = ""

    private var endTime = ""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRouteBinding = FragmentRouteBinding.inflate(inflater, container, false)

    override fun getStatusLayout(): StatusLayout = binding.routeStatus

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        routeAdapter = DrivingRouteAdapter(
            { id, type, record -> onChangeType(id, type, record) },
            { reason -> showReason(reason) }
        )
        // A tap on a trip opens its detail, as the home page's records do.
        routeAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val record = adapter.data[position] as Records
            RouteDataHolder.routeRecords = record
            val target = if (DrivingPreferences.isSupportJourney) {
                DrivingRouteDangerousBehaviorActivity::class.java
            } else {
                RouteDangerousBehaviorActivity::class.java
            }
            startActivity(Intent(requireContext(), target).putExtra("id", record.id))
        }
        routeAdapter?.setEnableLoadMore(true)
        routeAdapter?.setOnLoadMoreListener({
            // A first page shorter than 20 rows is the whole list, so no further page is asked.
            if ((routeAdapter?.data?.size ?: 0) >= 20) {
                loadingMore = true
                drivingRouteViewModel.queryJourneyMore(startTime, endTime)
            } else {
                routeAdapter?.loadMoreEnd()
            }
        }, binding.rvRoute)
        binding.rvRoute.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRoute.adapter = routeAdapter
        binding.routeRefresh.setOnRefreshListener {
            binding.rvRoute.scrollToPosition(0)
            refreshJourneys()
        }
        updateBlurVisibilityOf()
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch { collectTopNumbers(Lifecycle.State.STARTED) }
        viewLifecycleOwner.lifecycleScope.launch { collectRouteRecords(Lifecycle.State.STARTED) }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatRecordTypeCollection(Lifecycle.State.STARTED, this@RouteFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnFragmentLifecycle(Lifecycle.State.STARTED) {
                routeViewModel.routeStateWithReasonChannel.asFlow()
                    .collect(ApproveStatusCollector(this@RouteFragment))
            }
        }
        showLoading()
        refreshJourneys()
    }

    override fun initListeners() {
        binding.flDate.setOnClickListener { showTimeDialog() }
        // The blur layer takes every touch, so the list under it cannot be used.
        binding.blurView.setOnTouchListener { _, _ -> true }
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                // Waits 10 s while driving so the trip just saved is on the server.
                "INSERT_JOURNEY_SUCCESS" -> if (MainManager.isDriving) {
                    mainHandler.postDelayed({ refreshJourneys() }, 10000)
                } else {
                    refreshJourneys()
                }

                "ROUTE_TOP_ACTION" -> binding.rvRoute.scrollToPosition(0)
                "NET_STATUS", "ANALYSE_FINISH" -> refreshJourneys()
            }
        }.addTo(this)
        // A record posted on the bus updates the row with its id.
        RxNPBusUtils.rxBus.ofType(Records::class.java).subscribe { record: Records ->
            routeAdapter?.data?.find { it.id == record.id }?.apply {
                type = record.type
                approveStatus = record.approveStatus
            }
            routeAdapter?.notifyDataSetChanged()
        }.addTo(this)
    }

    /** Reloads the summary and the first page. */
    fun refreshJourneys() {
        needRefresh = true
        reloadRoutes()
    }

    fun reloadRoutes() {
        drivingRouteViewModel.queryHome(startTime, endTime)
        drivingRouteViewModel.queryJourney(startTime, endTime)
    }

    /** The list is covered for users who are neither VIP nor on trial, once it holds trips. */
    fun updateBlurVisibilityOf() {
        if (MainManager.isVipOrTrial() || routeAdapter?.data.isNullOrEmpty()) {
            binding.llBlur.gone()
        } else {
            binding.llBlur.visible()
        }
    }

    private fun onChangeType(id: Int, type: Int, record: Records?) {
        currentRecord = record
        selectedType = type
        // Same order as the trip detail screen: a business trip needs a reasoned approval while
        // approval is on; a pending change can't be changed again.
        if (DrivingPreferences.approveStatus != 0 && DrivingPreferences.approveStatus != -1 &&
            record != null && record.type == 1 && record.approveStatus != 0
        ) {
            ApproveDialog.newInstance("行程变更", "请填写您的变更理由", object : TextInputListener {
                override fun onTextConfirmed(content: String) {
                    routeViewModel.updateRouteStateWithReason(id, type, content)
                }

                override fun onCancel() {
                }
            }).show(childFragmentManager, "showApproveDialog")
        } else if (record?.approveStatus == 0) {
            ToastUtils.show(requireContext(), "行程变更审批中")
        } else {
            routeViewModel.updateRouteState(id, type)
        }
    }

    private fun showReason(reason: String?) {
        CommonConfirmDialog.newInstance("拒绝理由", reason ?: "")
            .show(childFragmentManager, CommonConfirmDialog.readTag())
    }

    private fun showTimeDialog() {
        RouteTimeDialog.newInstance { start, end, isAll ->
            hasTimeFilter = true
            startTime = if (isAll) "" else start
            endTime = if (isAll) "" else end
            binding.rvRoute.scrollToPosition(0)
            refreshJourneys()
        }.show(childFragmentManager, "RouteTimeDialog")
    }

    override fun onResume() {
        super.onResume()
        updateBlurVisibilityOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        RxNPBusUtils.unregister(this)
    }
}
