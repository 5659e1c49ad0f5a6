/*
 * Reacts to a network result: true dismisses the activity's privacy dialog if there is one, and
 * false or null shows a network-error toast.
 */
package com.velviren.driving.ui.activity

import com.velviren.core.ext.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class NetworkResultCollector(private val activity: MainNavActivity) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            activity.privacyDialog?.dismissAllowingStateLoss()
        } else {
            ToastUtils.showToast(activity, "网络错误")
        }
    }
}
