/*
 * Handles each cancel result by closing the progress dialog, reloading the list with the
 * fragment's current keyword, and then posting an "APPROVAL_CANCEL" bus event.
 */
package com.velviren.driving.sgc.fragments

import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 取消审批后刷新列表并通知.
 */
internal class ApprovalCancelCollector(private val fragment: SubmitOrApprovalFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        fragment.dismissProgressDialog()
        fragment.refreshData(fragment.getKeyword())
        RxNPBusUtils.post("APPROVAL_CANCEL")
    }
}
