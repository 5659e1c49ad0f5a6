/*
 * Adapts two lambdas to DecisionListener: onConfirm runs only the confirm lambda, and onCancel
 * runs only the cancel lambda.
 */
package com.velviren.driving.fragment

import app.listener.DecisionListener

/**
 * 确认/取消弹窗的通用监听
 */
class ConfirmCancelAltListener(
    private val onCancelAction: () -> Unit,
    private val onConfirmAction: () -> Unit
) : DecisionListener {

    override fun onConfirm() {
        onConfirmAction.invoke() // 执行确认动作
    }

    override fun onCancel() {
        onCancelAction.invoke() // 执行取消动作
    }
}
