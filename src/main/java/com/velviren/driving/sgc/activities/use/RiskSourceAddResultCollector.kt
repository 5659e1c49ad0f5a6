/*
 * Turns each save result into feedback: true reloads the activity's category list through its view
 * model and shows a success toast, and false shows a network-error toast.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.core.ext.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class RiskSourceAddResultCollector(private val activity: RRARiskSourceSelectActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleAddResult(value)
    }

    private fun handleAddResult(value: Boolean) {
        if (value) {
            activity.viewModel.getRiskSourceCategory(activity.categoryId)
            ToastUtils.showToast(activity, "添加成功")
        } else {
            ToastUtils.showToast(activity, "网络错误")
        }
    }
}
