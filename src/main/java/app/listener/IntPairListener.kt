/*
 * Lambda-friendly callback delivering a value together with an id, both as Int.
 */
package app.listener

fun interface IntPairListener {
    fun onIntPairChanged(value: Int, id: Int)
}
