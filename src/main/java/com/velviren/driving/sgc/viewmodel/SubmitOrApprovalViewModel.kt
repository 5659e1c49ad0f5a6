package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ApprovalModel
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 提交或审批视图模型
 */
class SubmitOrApprovalViewModel : BaseViewModel() {
    /**
     * The page last asked for; the first-page calls reset it to 1 and the "More" calls advance it.
     */
    var page = 1

    var pageSize = 20

    /** The first page of either list (my applications or the approvals waiting for me). */
    val applicationsChannel = SingleEventChannel<ApprovalModel>()

    /** Every further page of either list. */
    val approvalsChannel = SingleEventChannel<ApprovalModel>()

    val authDetailChannel = SingleEventChannel<DriverAuthModel>()

    val submitResultChannel = SingleEventChannel<Boolean>()

    val cancelResultChannel = SingleEventChannel<Boolean>()

    private fun pageBody(authType: Int?, currentStatus: String?) = requestBody(
        mapOf("authType" to authType, "currentStatus" to currentStatus, "page" to page, "pageSize" to pageSize)
    )

    /**
     * Loads one page of a list on IO and sends its model, or null for a failed answer or an
     * error, to the given channel.
     */
    private fun loadPage(channel: SingleEventChannel<ApprovalModel>, call: suspend () -> ZMResponse<ApprovalModel>) {
        val requested = page
        viewModelScope.rxLaunch<ZMResponse<ApprovalModel>> {
            block = { withContext(Dispatchers.IO) { call() }.also { toastFailure(it) } }
            onSuccess = { response ->
                if (!response.success) rollBackPage(channel, requested)
                viewModelScope.launch { channel.send(if (response.success) response.data else null) }
            }
            onError = {
                rollBackPage(channel, requested)
                viewModelScope.launch { channel.send(null) }
            }
        }
    }

    /** A further page that did not arrive is asked for again on the next "More" call. */
    private fun rollBackPage(channel: SingleEventChannel<ApprovalModel>, requested: Int) {
        if (channel === approvalsChannel && page == requested) page = requested - 1
    }

    /** My applications, first page. */
    fun getApplications(authType: Int?, currentStatus: String?) {
        page = 1
        val body = pageBody(authType, currentStatus)
        loadPage(applicationsChannel) { drivingApi.getMyApprovals(body) }
    }

    fun getApplicationsMore(authType: Int?, currentStatus: String?) {
        page++
        val body = pageBody(authType, currentStatus)
        loadPage(approvalsChannel) { drivingApi.getMyApprovals(body) }
    }

    /** The approvals waiting for me, first page. */
    fun getApprovals(authType: Int?, currentStatus: String?) {
        page = 1
        val body = pageBody(authType, currentStatus)
        loadPage(applicationsChannel) { drivingApi.getPendingApprovals(body) }
    }

    fun getApprovalsMore(authType: Int?, currentStatus: String?) {
        page++
        val body = pageBody(authType, currentStatus)
        loadPage(approvalsChannel) { drivingApi.getPendingApprovals(body) }
    }

    /** Withdraws my pending application; cancelResultChannel gets whether it was withdrawn. */
    fun cancelApproval(requestId: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { withContext(Dispatchers.IO) { drivingApi.cancelApproval(requestId) }.also { toastFailure(it) } }
            onSuccess = { response ->
                viewModelScope.launch { cancelResultChannel.send(response.success && response.data != false) }
            }
            onError = {
                viewModelScope.launch { cancelResultChannel.send(false) }
            }
        }
    }

    /** The request with what was applied for and its approval steps, or null. */
    fun loadAuthDetail(requestId: Int?) {
        viewModelScope.rxLaunch<ZMResponse<DriverAuthModel>> {
            block = {
                withContext(Dispatchers.IO) { drivingApi.getApprovalAuthDetail(requestBody(mapOf("requestId" to requestId))) }
                    .also { toastFailure(it) }
            }
            onSuccess = { response ->
                viewModelScope.launch { authDetailChannel.send(if (response.success) response.data else null) }
            }
            onError = {
                viewModelScope.launch { authDetailChannel.send(null) }
            }
        }
    }

    /** Approves or rejects; submitResultChannel gets whether the server took it. */
    fun processApproval(approvalDTO: ApprovalDTO?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            block = { withContext(Dispatchers.IO) { drivingApi.processApproval(approvalDTO) }.also { toastFailure(it) } }
            onSuccess = { response ->
                viewModelScope.launch { submitResultChannel.send(response.success && response.data != false) }
            }
            onError = {
                viewModelScope.launch { submitResultChannel.send(false) }
            }
        }
    }

    /** A refusal's message is shown, except the server's "接口" notices. */
    private fun toastFailure(response: ZMResponse<*>) {
        val msg = response.msg
        if (response.code != 200 && !TextUtils.isEmpty(msg) && msg?.contains("接口") != true) {
            CoreApp.CONTEXT.sHandler.post(ToastRunnable(response))
        }
    }
}
