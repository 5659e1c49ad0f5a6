/*
 * Routes DecisionListener callbacks to constructor lambdas; the cancel action comes first in the
 * parameter list.
 */
package com.velviren.driving.fragment

import app.listener.DecisionListener

/**
 * 确认/取消弹窗的监听
 */
class ConfirmCancelListener(
    private val onCancelAction: () -> Unit,
    private val onConfirmAction: () -> Unit
) : DecisionListener {
    override fun onConfirm() {
        onConfirmAction.invoke()
    }

    override fun onCancel() {
        onCancelAction.invoke()
    }
}
