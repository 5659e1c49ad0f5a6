/*
 * Lambda-friendly callback delivering confirmed year, month and day as three strings.
 */
package app.listener

fun interface TripleStringListener {
    fun onInputConfirmed(
        year: String,
        month: String,
        day: String,
    )
}
