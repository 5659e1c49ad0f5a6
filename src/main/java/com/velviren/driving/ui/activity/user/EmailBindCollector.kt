package com.velviren.driving.ui.activity.user

import android.text.TextUtils
import com.velviren.core.ext.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only a success shows a message. This collector never closes the progress dialog.
 */
internal class EmailBindCollector(
    private val activity: PersonalInfoActivity,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) = showBindResult(value == true)

    private fun showBindResult(success: Boolean) {
        if (success) {
            // pendingEmail holds the email set by EmailInputListener. Non-empty shows the change
            // message, empty shows the bind message.
            if (!TextUtils.isEmpty(activity.pendingEmail)) {
                activity.viewBinding.tvEmail.text = activity.pendingEmail
                ToastUtils.show(activity, "更改成功")
            } else {
                ToastUtils.show(activity, "绑定成功")
            }
        }
    }
}
