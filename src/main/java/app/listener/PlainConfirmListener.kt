/*
 * Confirm and cancel callbacks; both are abstract and must be implemented.
 */
package app.listener

interface PlainConfirmListener {
    fun onConfirm()

    fun onCancel()
}
