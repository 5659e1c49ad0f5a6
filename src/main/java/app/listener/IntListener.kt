/*
 * Single-method callback delivering one Int; as a fun interface it takes a lambda.
 */
package app.listener

fun interface IntListener {
    fun onIntValue(value: Int)
}
