/*
 * Acts as a flow collector for appeal results. A true result maps the risk code to an appeal type,
 * posts that type on the bus, marks the activity as submitted, and updates its label and toast.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.core.ext.ToastUtils
import com.velviren.driving.mvvm.bean.AppealType
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

class AppealResultCollector(
    private val dangerousBehavior: Int,
    private val activity: RouteInfoActivity
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Both null and false count as failure, and nothing happens.
        handleAppealResult(value == true)
    }

    private suspend fun handleAppealResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Example: codes 13 and 1 both give type 0, code 8 gives 4, and an unlisted code such
            // as 6 gives -1.
            val appealType = when (dangerousBehavior) {
                1, 13, 14 -> 0
                2 -> 1
                3 -> 2
                5 -> 3
                4, 7, 8, 9 -> 4
                else -> -1
            }

            activity.appealSubmitted = true
            RxNPBusUtils.post(AppealType(appealType))
            activity.tvRight?.text = "处理中"
            ToastUtils.show(activity, "已收到您的申诉，我们会尽快处理")
        }
    }
}
