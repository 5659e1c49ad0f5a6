/*
 * Lambda-friendly callback delivering two date strings and an enabled flag at once.
 */
package app.listener

fun interface StringBoolListener {
    fun onStringsToggled(startDate: String, endDate: String, enabled: Boolean)
}
