/*
 * Single-method String result callback; as a fun interface it accepts a lambda.
 */
package app.listener

fun interface StringResultListener {
    fun onResult(value: String)
}
