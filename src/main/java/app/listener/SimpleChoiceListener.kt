/*
 * Two abstract callbacks for a choice: one for confirming, one for cancelling.
 */
package app.listener

interface SimpleChoiceListener {
    fun onConfirm()

    fun onCancel()
}
