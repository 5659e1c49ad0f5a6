/*
 * A paged list of approval requests, filtered by status. refreshData and loadMore call either the
 * application or the approval requests of SubmitOrApprovalViewModel, depending on approvalType.
 * Three collectors started in initData receive the results. The status field is shared:
 * refreshData overwrites it, and pull-to-refresh, load-more and bus-driven reloads reuse it, so
 * the last filter chosen stays. Tapping a row opens an Admin detail screen chosen from authType
 * and vehicleType.
 */
package com.velviren.driving.sgc.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.gyf.cactus.core.bean.ApprovalBean
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentSubmitOrApprovalBinding
import com.velviren.driving.sgc.activities.admin.AdminAssociateCarActivity
import com.velviren.driving.sgc.activities.admin.AdminAuthApprovalActivity
import com.velviren.driving.sgc.activities.admin.AdminCommonRegActivity
import com.velviren.driving.sgc.activities.admin.AdminCommonUseActivity
import com.velviren.driving.sgc.activities.admin.AdminResentRegActivity
import com.velviren.driving.sgc.activities.admin.AdminResentUseActivity
import com.velviren.driving.sgc.activities.admin.AdminReturnCarActivity
import com.velviren.driving.sgc.adapter.SubmitOrApprovalAdapter
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.launch

/**
 * One tab of SubmitOrApprovalActivity: the applications I made ("APPLICATION") or the ones
 * waiting for my approval ("APPROVAL") of one request type (authType null for all), filtered by
 * status. A row opens the request's Admin detail screen; an application still pending can be
 * withdrawn from the list.
 */
class SubmitOrApprovalFragment : BaseFragment<FragmentSubmitOrApprovalBinding>(), StatusTitleHost {

    companion object {
        /**
         * Any approvalType other than "APPLICATION" loads approvals. authType is stored only when
         * non-null, so its absence reads back as null later.
         */
        fun newInstance(approvalType: String, authType: Int?): SubmitOrApprovalFragment {
            return SubmitOrApprovalFragment().apply {
                arguments = Bundle().apply {
                    putString("approvalType", approvalType)
                    authType?.let { putInt("authType", it) }
                }
            }
        }
    }

    val viewModel: SubmitOrApprovalViewModel by viewModels()

    private val approvalType: String by lazy { arguments?.getString("approvalType") ?: "" }
    /**
     * The key is checked first because getInt returns 0 for a missing key, which would filter to
     * type 0 instead of listing every type.
     */
    private val authType: Int? by lazy { arguments?.takeIf { it.containsKey("authType") }?.getInt("authType") }

    /** The status the list is filtered by; null lists every status. */
    private var status: String? = null

    val adapter by lazy { SubmitOrApprovalAdapter(approvalType) }

    /** The pull-to-refresh around the list; the list collector ends its refresh. */
    val refreshLayout
        get() = binding.submitOrApprovalRefresh

    override fun getStatusLayout(): StatusLayout = binding.submitOrApprovalStatus

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSubmitOrApprovalBinding = FragmentSubmitOrApprovalBinding.inflate(inflater, container, false)

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.rvSubmitOrApproval.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSubmitOrApproval.adapter = adapter
        // Paging runs through the adapter's load-more listener set in initListeners, not through
        // the refresh layout.
        binding.submitOrApprovalRefresh.setEnableLoadMore(false)
        binding.submitOrApprovalRefresh.setOnRefreshListener { refreshData(status) }
    }

    override fun initData() {
        // Each collector runs on the view lifecycle's scope, so it is cancelled when the view is
        // destroyed, even while the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch { collectApprovalList(this@SubmitOrApprovalFragment, Lifecycle.State.STARTED, this@SubmitOrApprovalFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectApprovalPages(this@SubmitOrApprovalFragment, Lifecycle.State.STARTED, this@SubmitOrApprovalFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectApprovalCancels(this@SubmitOrApprovalFragment, Lifecycle.State.STARTED, this@SubmitOrApprovalFragment) }
        showProgressDialog()
        refreshData(status)
    }

    override fun initListeners() {
        adapter.setOnLoadMoreListener({ loadMore() }, binding.rvSubmitOrApproval)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position] ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_quash -> {
                    showProgressDialog()
                    // The requestId goes to the view model as it is, null included.
                    viewModel.cancelApproval(item.requestId)
                }
                R.id.tv_detail -> openDetail(item)
            }
        }
        // An approval or withdrawal made on a detail screen shows up when the list comes back.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({ event ->
            if (event == "APPROVAL_COMPLETE" || event == "APPROVAL_CANCEL") refreshData(status)
        }, ErrorIgnoringConsumer).addTo(this)
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /** Reloads the first page with the given status filter. */
    fun refreshData(status: String?) {
        // Passing null clears the filter and lists every status; whatever is stored here is used
        // by every later reload and page.
        this.status = status
        if (approvalType == "APPLICATION") viewModel.getApplications(authType, status)
        else viewModel.getApprovals(authType, status)
    }

    private fun loadMore() {
        // The next page uses the same authType and the status of the last refresh.
        if (approvalType == "APPLICATION") viewModel.getApplicationsMore(authType, status)
        else viewModel.getApprovalsMore(authType, status)
    }

    /** The status filter the list was last loaded with. */
    fun getKeyword(): String? = status

    /** The detail screen of the request's type: authType, and vehicleType for registration and use. */
    private fun openDetail(item: ApprovalBean) {
        // For example, authType 1 with vehicleType 2 opens AdminResentRegActivity, and any other
        // vehicleType, null included, opens AdminCommonRegActivity. authType 2 treats a null
        // vehicleType as 0 and opens AdminCommonUseActivity, while 2 or more opens
        // AdminResentUseActivity. A null or unlisted authType, such as 4, falls through to
        // AdminReturnCarActivity.
        val target = when (item.authType) {
            0 -> AdminAuthApprovalActivity::class.java
            1 -> if (item.vehicleType == 2) AdminResentRegActivity::class.java else AdminCommonRegActivity::class.java
            2 -> if ((item.vehicleType ?: 0) >= 2) AdminResentUseActivity::class.java else AdminCommonUseActivity::class.java
            3 -> AdminAssociateCarActivity::class.java
            else -> AdminReturnCarActivity::class.java
        }
        val intent = Intent(requireContext(), target)
        // The title says application detail on the applications tab and approval detail otherwise.
        intent.putExtra("title", if (approvalType == "APPLICATION") "申请详情" else "审批详情")
        // Null ids and types are sent as fixed values: requestId 0, and -1 for authType and
        // vehicleType. Status and creation time are passed unchanged.
        intent.putExtra("requestId", item.requestId ?: 0)
        intent.putExtra("authType", item.authType ?: -1)
        intent.putExtra("vehicleType", item.vehicleType ?: -1)
        intent.putExtra("approvalStatus", item.currentStatus)
        intent.putExtra("approvalType", approvalType)
        intent.putExtra("approvalTime", item.createTime)
        startActivity(intent)
    }
}
