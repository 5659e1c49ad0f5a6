package com.velviren.driving.ui.fragment

import app.listener.DecisionListener

/**
 * Forwards each DecisionListener callback to its matching lambda, adding nothing else.
 */
class ConfirmDialogListener2(
    private val onCancelAction: () -> Unit,
    private val onConfirmAction: () -> Unit,
) : DecisionListener {

    override fun onCancel() {
        onCancelAction.invoke()
    }

    override fun onConfirm() {
        onConfirmAction.invoke()
    }
}
