/*
 * Reacts to change-request submission results: only an emitted true shows a toast, sets the
 * current record's approveStatus to 0 and posts that record through RxNPBusUtils.
 */
package com.velviren.driving.ui.fragment

import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector 实现：处理变更申请提交结果；
 * 成功后提示，将审批状态置为 0，并通过 RxNPBusUtils 广播当前行程。
 */
internal class ApproveStatusCollector(
    private val fragment: RouteFragment
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Null and false are treated alike, so they do nothing.
        onApproveSubmitted(value == true)
    }

    private fun onApproveSubmitted(success: Boolean) {
        if (success) {
            fragment.requireContext().showToast("您的变更申请已提交")
            fragment.currentRecord?.approveStatus = 0
            fragment.currentRecord?.let { RxNPBusUtils.post(it) }
        }
    }
}
