/*
 * Callbacks carrying an Int code with a message, or three or four nullable strings; all are
 * abstract.
 */
package app.listener

interface MultiValueListener {
    fun onCodeMessage(key: Int, value: String?)
    fun onThreeValues(key: String?, value: String?, extraValue: String?)
    fun onFourValues(key: String?, value: String?, id: String?, name: String?)
}
