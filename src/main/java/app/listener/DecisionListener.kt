/*
 * Confirm and cancel callbacks with no defaults, so implementers must handle both.
 */
package app.listener

/**
 * 确认取消回调
 *
 */
interface DecisionListener {
    fun onConfirm()
    fun onCancel()
}
