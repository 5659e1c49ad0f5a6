package com.velviren.driving.sgc.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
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
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 提交或审批视图模型
 */
class SubmitOrApprovalViewModel : BaseViewModel() {
    /**
     * 当前页码
     */
    private var page = 1
    
    /**
     * 每页数量
     */
    private var pageSize = 20
    
    /**
     * 申请列表结果
     */
    val applicationsChannel = SingleEventChannel<ApprovalModel>()
    
    /**
     * 审批列表结果
     */
    val approvalsChannel = SingleEventChannel<ApprovalModel>()
    
    /**
     * 认证详情结果
     */
    val authDetailChannel = SingleEventChannel<DriverAuthModel>()
    
    /**
     * 提交结果
     */
    val submitResultChannel = SingleEventChannel<Boolean>()
    
    /**
     * 取消结果
     */
    val cancelResultChannel = SingleEventChannel<Boolean>()
    
    /**
     * 加载申请列表
     * @param authType 认证类型
     * @param currentStatus 状态
     */
    fun getApplications(authType: Int?, currentStatus: String?) {
        // A new applications query always starts from the first page; getApplicationsMore
        // continues from here.
        page = 1
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    drivingApi.getApplications(
                        page = page,
                        pageSize = pageSize,
                        authorizeType = authType,
                        status = currentStatus
                    )
                }
            }
            setOnSuccess { response ->
                if (response.success) {
                    // The send runs in a coroutine in viewModelScope, so it is cancelled when the
                    // ViewModel is cleared.
                    viewModelScope.launch {
                        // A successful response must carry a non-null ApprovalModel; the cast
                        // throws otherwise.
                        applicationsChannel.send(response.data as ApprovalModel)
                    }
                } else {
                    // Failure emits null, so the observer can tell "no result" apart from an empty
                    // list.
                    applicationsChannel.sendNull()
                }
            }
            setOnError {
                applicationsChannel.sendNull()
            }
        }
    }
    
    /**
     * 加载更多申请
     * @param authType 认证类型
     * @param currentStatus 状态
     */
    fun getApplicationsMore(authType: Int?, currentStatus: String?) {
        // The counter moves before the request, so this asks for the following page; page is
        // shared with the approvals list, so getApprovals resets it for both.
        page++
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    drivingApi.getApplications(
                        page = page,
                        pageSize = pageSize,
                        authorizeType = authType,
                        status = currentStatus
                    )
                }
            }
            setOnSuccess { response ->
                if (response.success) {
                    viewModelScope.launch {
                        applicationsChannel.send(response.data as ApprovalModel)
                    }
                } else {
                    applicationsChannel.sendNull()
                }
            }
            setOnError {
                applicationsChannel.sendNull()
            }
        }
    }
    
    /**
     * 加载审批列表
     * @param authType 认证类型
     * @param currentStatus 状态
     */
    fun getApprovals(authType: Int?, currentStatus: String?) {
        // A new approvals query starts from page 1 and also resets the page counter used by the
        // applications list.
        page = 1
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    drivingApi.getApprovals(
                        page = page,
                        pageSize = pageSize,
                        authorizeType = authType,
                        status = currentStatus
                    )
                }
            }
            setOnSuccess { response ->
                if (response.success) {
                    viewModelScope.launch {
                        approvalsChannel.send(response.data as ApprovalModel)
                    }
                } else {
                    approvalsChannel.sendNull()
                }
            }
            setOnError {
                approvalsChannel.sendNull()
            }
        }
    }
    
    /**
     * 加载更多审批
     * @param authType 认证类型
     * @param currentStatus 状态
     */
    fun getApprovalsMore(authType: Int?, currentStatus: String?) {
        // Increments the shared counter before requesting; a failed request still leaves it
        // advanced.
        page++
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    drivingApi.getApprovals(
                        page = page,
                        pageSize = pageSize,
                        authorizeType = authType,
                        status = currentStatus
                    )
                }
            }
            setOnSuccess { response ->
                if (response.success) {
                    viewModelScope.launch {
                        approvalsChannel.send(response.data as ApprovalModel)
                    }
                } else {
                    approvalsChannel.sendNull()
                }
            }
            setOnError {
                approvalsChannel.sendNull()
            }
        }
    }
    
    /**
     * 取消审批
     * @param requestId 请求ID
     */
    fun cancelApproval(requestId: Int?) {
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    // Any Throwable is turned into a ZMResponse with code 110 instead of being
                    // rethrown, so this block always returns a response.
                    return@withContext try {
                        drivingApi.cancelApproval(requestId).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            // A toast appears only for a non-200 code with a non-empty message
                            // that does not contain "接口".
                            if (code != 200 && !TextUtils.isEmpty(msg)) {
                                if (!msg.contains("接口")) {
                                    // This runs on Dispatchers.IO, so the toast is posted through
                                    // CoreApp.instance.sHandler rather than shown here.
                                    CoreApp.instance.sHandler.post(ToastRunnable(this))
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")

                        // 将异常转换为错误提示，错误码固定为 110
                        val message = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // Cancellation maps to an empty message; other unknown errors keep their
                        // own message or a fixed fallback.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            // Every outcome ends in exactly one Boolean on cancelResultChannel, never null.
            setOnSuccess { response ->
                if (response.success) {
                    viewModelScope.launch {
                        // Null data on a successful response counts as false.
                        cancelResultChannel.send(response.data ?: false)
                    }
                } else {
                    viewModelScope.launch {
                        cancelResultChannel.send(false)
                    }
                }
            }
            setOnError {
                viewModelScope.launch {
                    cancelResultChannel.send(false)
                }
            }
        }
    }
    
    /**
     * 加载认证详情
     * @param requestId 请求ID
     */
    fun getAuthDetail(requestId: Int?) {
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    drivingApi.getAuthDetail(requestId)
                }
            }
            setOnSuccess { response ->
                if (response.success) {
                    viewModelScope.launch {
                        // A successful response must carry a non-null DriverAuthModel, or the cast
                        // throws.
                        authDetailChannel.send(response.data as DriverAuthModel)
                    }
                } else {
                    authDetailChannel.sendNull()
                }
            }
            setOnError {
                authDetailChannel.sendNull()
            }
        }
    }
    
    /**
     * 处理审批
     * @param approvalDTO 审批参数
     */
    fun processApproval(approvalDTO: ApprovalDTO?) {
        rxLaunch(viewModelScope) {
            setBlock {
                withContext(Dispatchers.IO) {
                    drivingApi.processApproval(approvalDTO)
                }
            }
            setOnSuccess { response ->
                if (response.success) {
                    viewModelScope.launch {
                        // Null data counts as a failed submission, the same as an unsuccessful
                        // response or an error.
                        submitResultChannel.send(response.data ?: false)
                    }
                } else {
                    viewModelScope.launch {
                        submitResultChannel.send(false)
                    }
                }
            }
            setOnError {
                viewModelScope.launch {
                    submitResultChannel.send(false)
                }
            }
        }
    }
}
