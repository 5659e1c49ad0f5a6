/*
 * Two abstract callbacks signalling a start event and a confirm event.
 */
package app.listener

interface StartConfirmListener {
    fun onStart()
    fun onConfirm()
}
