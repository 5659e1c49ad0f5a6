/*
 * Single-method confirm callback; as a fun interface it accepts a Kotlin lambda.
 */
package app.listener

fun interface ConfirmListener {
    fun onConfirm()
}
