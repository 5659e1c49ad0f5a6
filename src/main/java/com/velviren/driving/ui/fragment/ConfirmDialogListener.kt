/*
 * Adapts two lambdas to DecisionListener, running the cancel action on onCancel and the confirm
 * action on onConfirm.
 */
package com.velviren.driving.ui.fragment

import app.listener.DecisionListener

internal class ConfirmDialogListener(
    private val onCancelAction: () -> Unit,
    private val onConfirmAction: () -> Unit
) : DecisionListener {

    override fun onCancel() {
        onCancelAction()
    }

    override fun onConfirm() {
        onConfirmAction()
    }
}
