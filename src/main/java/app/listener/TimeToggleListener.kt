/*
 * Reports an on/off toggle and, separately, a time given as a Long.
 */
package app.listener

interface TimeToggleListener {
    fun onToggled(isOn: Boolean)
    fun onTimeChanged(time: Long)
}
