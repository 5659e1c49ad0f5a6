/*
 * Two abstract callbacks: one for a separate action event, one for a confirm event.
 */
package app.listener

interface ActionConfirmListener {
    fun onAction()
    fun onConfirm()
}
