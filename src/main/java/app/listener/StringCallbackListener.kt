/*
 * Single-method callback delivering one String value; usable as a Kotlin lambda.
 */
package app.listener

fun interface StringCallbackListener {
    fun onStringValue(value: String)
}
