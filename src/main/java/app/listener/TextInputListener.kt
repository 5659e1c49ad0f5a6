/*
 * Delivers confirmed input text, or signals cancellation; both methods are abstract.
 */
package app.listener

interface TextInputListener {
    fun onTextConfirmed(text: String)
    fun onCancel()
}
